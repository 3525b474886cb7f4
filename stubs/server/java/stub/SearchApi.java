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

/** Goods (app.php family) over the goods catalogues: Taobao search, one goods, recommendations; PDD search. */
final class SearchApi {
    static void register(Routes r) {
        r.php("Tbk/getTbkList_new", q -> {
            String key = q.str("search", "").trim().toLowerCase(Locale.ROOT);
            double from = q.dbl("start_price", 0), to = q.dbl("end_price", 0);
            double rateFrom = q.dbl("start_tk_rate", 0), rateTo = q.dbl("end_tk_rate", 0);
            String tmall = q.str("is_tmall", "");
            boolean coupon = "true".equals(q.str("has_coupon", ""));
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> g : goods()) {
                double price = d(g.get("zk_final_price")), rate = d(g.get("commission_rate"));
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
            Map<String, Object> g = haodanku(q.str("num_iid", ""));
            if (g == null) g = zeroBuy(q.str("num_iid", ""));
            return g == null ? phpErr(1, "商品不存在") : phpOk("成功", g);
        });
        // PDD goods by keyword, sorted as the list's tabs ask: 1 price up, 2 sales, 3 commission down
        r.php("Pdd/searchGoods", q -> {
            String key = q.str("keyword", "").trim();
            List<Map<String, Object>> found = new ArrayList<>();
            for (JsonElement e : Store.data("pdd_goods").getAsJsonArray()) {
                Map<String, Object> g = StubServer.GSON.fromJson(e, Map.class);
                if (String.valueOf(g.get("goods_name")).contains(key)) found.add(g);
            }
            String sort = q.str("sort_type", "0");
            String field = "1".equals(sort) ? "min_normal_price" : "2".equals(sort) ? "sold_quantity" : "3".equals(sort) ? "commission" : null;
            if (field != null) {
                Comparator<Map<String, Object>> c = Comparator.comparingDouble(g -> d(g.get(field)));
                found.sort("1".equals(sort) ? c : c.reversed());
            }
            return phpOk("成功", page(found, q.num("page", 1), q.num("page_size", 10)));
        });
        r.php("Pdd/getGoodsDetail", q -> {
            for (JsonElement e : Store.data("pdd_goods").getAsJsonArray()) {
                if (e.getAsJsonObject().get("goods_id").getAsString().equals(q.str("goods_id", ""))) return phpOk("成功", e);
            }
            return phpErr(1, "商品不存在");
        });
        // flash sale (haodanku shape, code "1"): the time slots of the schedule and the goods of the asked one
        r.php("Haodanku/getFastBuy", q -> {
            List<Object> times = new ArrayList<>(), data = new ArrayList<>();
            for (JsonElement e : Store.data("fastbuy").getAsJsonArray()) {
                JsonObject slot = e.getAsJsonObject();
                times.add(obj("hour_type", slot.get("hour_type").getAsString(), "time", slot.get("time").getAsString()));
                if (!slot.get("hour_type").getAsString().equals(q.str("hour_type", "1"))) continue;
                for (JsonElement g : Store.data("haodanku").getAsJsonArray()) {
                    if (slot.getAsJsonArray("itemids").contains(g.getAsJsonObject().get("itemid"))) data.add(g);
                }
            }
            return obj("code", "1", "msg", "", "times", times, "data", data);
        });
        r.php("Tbk/getRecommendList", q -> {
            String cat = q.str("cat", "");
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> g : goods()) if (cat.isEmpty() || cat.equals(g.get("cat"))) found.add(g);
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

    /** The Taobao goods catalogue (tbk_goods.json), each with its images. */
    static List<Map<String, Object>> goods() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonElement e : Store.data("tbk_goods").getAsJsonArray()) {
            Map<String, Object> g = StubServer.GSON.fromJson(e, Map.class);
            g.put("small_images", java.util.Collections.singletonList(g.get("pict_url")));
            list.add(g);
        }
        return list;
    }

    /** A Haodanku goods (haodanku.json, the home feed) in the Taobao shape, for its details. */
    static Map<String, Object> haodanku(String id) {
        for (JsonElement e : Store.data("haodanku").getAsJsonArray()) {
            JsonObject g = e.getAsJsonObject();
            if (!s(g, "itemid").equals(id)) continue;
            return obj("num_iid", id, "title", s(g, "itemtitle"), "pict_url", s(g, "itempic"), "user_type", "0",
                    "zk_final_price", s(g, "itemprice"), "coupon_amount", s(g, "couponmoney"), "commission", s(g, "tkmoney"),
                    "volume", s(g, "itemsale"), "small_images", java.util.Collections.singletonList(s(g, "itempic")));
        }
        return null;
    }

    /** A 0元购 goods (zero_buy.json) in the Taobao shape, its commission from its rate (1/10000). */
    static Map<String, Object> zeroBuy(String id) {
        for (JsonElement e : Store.data("zero_buy").getAsJsonArray()) {
            JsonObject g = e.getAsJsonObject();
            if (!s(g, "goods_id").equals(id)) continue;
            return obj("num_iid", id, "title", s(g, "goods_name"), "pict_url", s(g, "pict_url"), "user_type", "0",
                    "zk_final_price", s(g, "zk_final_price"), "coupon_amount", s(g, "coupon_amount"),
                    "commission", String.format("%.2f", d(s(g, "zk_final_price")) * d(s(g, "commission_rate")) / 10000),
                    "volume", s(g, "volume"), "small_images", java.util.Collections.singletonList(s(g, "pict_url")));
        }
        return null;
    }

    private static String s(JsonObject g, String k) {
        return g.has(k) && !g.get(k).isJsonNull() ? g.get(k).getAsString() : "";
    }
}
