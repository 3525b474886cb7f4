package stub;

import static stub.Routes.obj;
import static stub.Routes.phpErr;
import static stub.Routes.phpOk;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** Taobao-affiliate goods (app.php family) over the goods catalogue: search, one goods, recommendations, flash sale. */
final class TbkApi {
    static void register(Routes r) {
        r.php("Tbk/getTbkList_new", q -> {
            String key = q.str("search", "").trim().toLowerCase(Locale.ROOT);
            double from = q.dbl("start_price", 0), to = q.dbl("end_price", 0);
            double rateFrom = q.dbl("start_tk_rate", 0), rateTo = q.dbl("end_tk_rate", 0);
            String tmall = q.str("is_tmall", "");
            boolean coupon = "true".equals(q.str("has_coupon", ""));
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> g : goods()) {
                double price = d(g.get("zk_final_price")), rate = d(g.get("commission_rate")) * 100;
                if (!key.isEmpty() && !String.valueOf(g.get("title")).toLowerCase(Locale.ROOT).contains(key)) continue;
                if (from > 0 && price < from || to > 0 && price > to) continue;
                if (rateFrom > 0 && rate < rateFrom || rateTo > 0 && rate > rateTo) continue;
                if (!tmall.isEmpty() && Boolean.parseBoolean(tmall) != "1".equals(g.get("user_type"))) continue;
                if (coupon && d(g.get("coupon_amount")) <= 0) continue;
                found.add(g);
            }
            Comparator<Map<String, Object>> by = sort(q.str("sort", ""));
            if (by != null) found.sort(by);
            return phpOk("成功", obj("list", page(found, q.num("page_no", 1), q.num("page_size", 10))));
        });
        r.php("Tbk/getGoodsDetail", q -> {
            for (Map<String, Object> g : goods()) if (g.get("num_iid").equals(q.str("num_iid", ""))) return phpOk("成功", g);
            return phpErr(1, "商品不存在");
        });
        r.php("Tbk/getRecommendList", q -> {
            String cid = q.str("cid", "");
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> g : goods()) if (cid.isEmpty() || cid.equals(g.get("cid"))) found.add(g);
            found.sort(sort("total_sales_des"));
            return phpOk("成功", obj("list", page(found, q.num("page_no", 1), q.num("page_size", 10))));
        });
    }

    // goods sorted as the app's sort names ask: price_asc, price_des, total_sales_des, tk_rate_des
    private static Comparator<Map<String, Object>> sort(String s) {
        Comparator<Map<String, Object>> price = Comparator.comparingDouble(g -> d(g.get("zk_final_price")) - d(g.get("coupon_amount")));
        switch (s) {
            case "price_asc": return price;
            case "price_des": return price.reversed();
            case "total_sales_des": return Comparator.comparingDouble((Map<String, Object> g) -> d(g.get("volume"))).reversed();
            case "tk_rate_des": return Comparator.comparingDouble((Map<String, Object> g) -> d(g.get("commission_rate"))).reversed();
            default: return null;
        }
    }

    static <T> List<T> page(List<T> all, int page, int size) {
        int from = Math.max(0, (page - 1) * size);
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    static double d(Object o) {
        try {
            return Double.parseDouble(String.valueOf(o));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The goods catalogue (goods.json) in the Taobao-affiliate shape the app reads. */
    static List<Map<String, Object>> goods() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonElement e : Store.data("goods").getAsJsonArray()) {
            JsonObject g = e.getAsJsonObject();
            double price = d(s(g, "itemprice")), coupon = d(s(g, "couponmoney")), commission = d(s(g, "tkmoney"));
            List<String> images = new ArrayList<>();
            images.add(s(g, "itempic"));
            if (g.has("taobao_image")) for (String i : s(g, "taobao_image").split(",")) if (!i.isEmpty() && !images.contains(i)) images.add(i);
            list.add(obj("num_iid", s(g, "itemid"), "title", s(g, "itemtitle"), "pict_url", s(g, "itempic"),
                    "user_type", "B".equals(s(g, "shoptype")) ? "1" : "0", "is_tmall", "B".equals(s(g, "shoptype")),
                    "zk_final_price", s(g, "itemprice"), "coupon_amount", s(g, "couponmoney"),
                    "commission", String.format(Locale.ROOT, "%.2f", commission),
                    "commission_rate", s(g, "tkrates"), "volume", s(g, "itemsale"), "cid", s(g, "fqcat"),
                    "shop_title", s(g, "shopname"), "small_images", images, "coupon_info", coupon > 0 ? "满" + price + "元减" + coupon + "元" : ""));
        }
        return list;
    }

    private static String s(JsonObject g, String k) {
        return g.has(k) && !g.get(k).isJsonNull() ? g.get(k).getAsString() : "";
    }
}
