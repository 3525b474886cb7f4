package stub;

import static stub.Routes.obj;
import static stub.Routes.phpErr;
import static stub.Routes.phpOk;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Predicate;

/** Shopping home (app.php family): banners, articles, icon modules, categories, goods lists, the red packet. */
final class HomeApi {
    /** PddClient.client_secret of the app. */
    static final String SECRET = "";

    static void register(Routes r) {
        r.php("Banner/getBannerList", q -> phpOk("", obj("list", rows("banners", o -> s(o, "cat_id").equals(q.str("cat_id", "1"))))));
        r.php("Article/getArticleList", q -> {
            List<JsonObject> list = page(rows("articles", o -> s(o, "cat_id").equals(q.str("cat_id", "4"))), q.num("page", 1), q.num("page_size", 20));
            list.replaceAll(ArticleApi::counted);
            return phpOk("", obj("list", list));
        });
        r.php("Diy/set", q -> phpOk("", obj("moduleList", rows("modules", o -> true))));
        r.php("TaobaoCat/getTopCatList", q -> phpOk("", obj("list", rows("taobao_cats", o -> true))));
        // haodanku shape: code "1", the goods in data, min_id = the cursor of the next page ("1" = first); [] at the end
        r.php("Haodanku/getGoodsList", q -> {
            String type = q.str("type", "0"), cid = q.str("cid", "0");
            List<JsonObject> goods = rows("haodanku", o -> ("0".equals(type) || o.getAsJsonArray("types").toString().contains("\"" + type + "\""))
                    && ("0".equals(cid) || s(o, "cid").equals(cid)));
            sort(goods, q.str("sort", "0"), "itemendprice", "itemsale", "tkmoney", "couponreceive");
            int from = Math.max(0, q.num("min_id", 1) - 1), size = q.num("back", 6);
            List<JsonObject> data = goods.subList(Math.min(from, goods.size()), Math.min(from + size, goods.size()));
            return obj("code", "1", "msg", "", "min_id", String.valueOf(from + data.size() + 1), "data", data);
        });
        r.php("TaobaoCat/getGoodsList", q -> {
            String cat = q.str("cat", ""), search = q.str("search", "");
            List<JsonObject> goods = rows("tbk_goods", o -> (cat.isEmpty() || s(o, "cat").equals(cat)) && s(o, "title").contains(search));
            sort(goods, q.str("sort", "0"), "zk_final_price", "volume", "commission", "commission_rate");
            return phpOk("", obj("list", page(goods, q.num("page_no", 1), q.num("page_size", 10))));
        });
        r.php("Tbk/getZeroBuyList", q -> phpOk("", obj("list", page(rows("zero_buy", o -> true), q.num("page", 1), q.num("page_size", 10)))));
        r.php("Pdd/getGoodsList", q -> {
            List<JsonObject> goods = rows("pdd_goods", o -> true);
            sort(goods, q.str("sort", "0"), "min_normal_price", "sold_quantity", "commission", "coupon_discount");
            return phpOk("", page(goods, q.num("page", 1), q.num("page_size", 10)));
        });
        // the spring-festival bonus: once per user, over a PddClient signature of the other params
        r.php("UserBalanceRecord/receiveBonus", q -> {
            Store.User u = Store.user(q);
            if (u == null) return obj("code", 105, "msg", "登录已过期", "money", "0.00");
            if (!sign(q.params).equalsIgnoreCase(q.str("sign", ""))) return obj("code", 1, "msg", "签名错误", "money", "0.00");
            synchronized (u) {
                Object got = u.more.get("bonus");
                if (got != null) return obj("code", 1, "msg", "您已领取过新年红包", "money", got);
                String money = String.format("%.2f", 1 + Store.RANDOM.nextInt(500) / 100.0);
                MyApi.credit(u, Double.parseDouble(money), "bonus");
                u.more.put("bonus", money);
                return obj("code", 0, "msg", "领取成功", "money", money);
            }
        });
    }

    /** PddClient.getSign: MD5 of secret + k1v1k2v2... (keys sorted, sign and the route left out) + secret, upper case. */
    static String sign(Map<String, String> params) throws Exception {
        StringBuilder sb = new StringBuilder(SECRET);
        for (Map.Entry<String, String> e : new TreeMap<>(params).entrySet()) {
            if (!e.getKey().equals("sign") && !e.getKey().equals("c") && !e.getKey().equals("a")) sb.append(e.getKey()).append(e.getValue());
        }
        byte[] md5 = MessageDigest.getInstance("MD5").digest(sb.append(SECRET).toString().getBytes(StandardCharsets.UTF_8));
        return String.format("%032x", new BigInteger(1, md5)).toUpperCase();
    }

    private static List<JsonObject> rows(String data, Predicate<JsonObject> keep) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : Store.data(data).getAsJsonArray()) if (keep.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
        return out;
    }

    /** sort 1 = the first field ascending (price); 2, 3, 4 = the next fields descending (sales, commission, promotion). */
    private static void sort(List<JsonObject> goods, String sort, String... fields) {
        int i = "1234".indexOf(sort);
        if (sort.length() != 1 || i < 0) return;
        Comparator<JsonObject> c = Comparator.comparingDouble(o -> Double.parseDouble(s(o, fields[i])));
        goods.sort(i == 0 ? c : c.reversed());
    }

    private static List<JsonObject> page(List<JsonObject> rows, int page, int size) {
        int from = Math.max(0, (page - 1) * size);
        return new ArrayList<>(rows.subList(Math.min(from, rows.size()), Math.min(from + size, rows.size())));
    }

    private static String s(JsonObject o, String k) { return o.has(k) ? o.get(k).getAsString() : ""; }
}
