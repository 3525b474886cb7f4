package stub;

import static stub.Routes.obj;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/** JD union API on router.jd.com/api (the JD SDK stand-in's wire format): jd.union.open.goods.query. */
final class JdApi {
    static void register(Routes r) {
        r.path("/api", q -> {
            if (!"jd.union.open.goods.query".equals(q.str("method"))) {
                return obj("error_response", obj("code", "404", "zh_desc", "不支持的方法 " + q.str("method")));
            }
            JsonObject p = new JsonParser().parse(q.str("param_json", "{}")).getAsJsonObject();
            double cid1 = num(p, "cid1", 0), cid2 = num(p, "cid2", 0);
            double from = num(p, "pricefrom", 0);
            String keyword = p.has("keyword") ? p.get("keyword").getAsString() : "";
            List<JsonObject> goods = new ArrayList<>();
            for (JsonElement e : Store.data("jd_goods").getAsJsonArray()) {
                JsonObject g = e.getAsJsonObject();
                if ((cid1 == 0 || num(g, "cid1", 0) == cid1) && (cid2 == 0 || num(g, "cid2", 0) == cid2) && price(g) >= from
                        && (num(p, "isCoupon", 0) == 0 || g.getAsJsonArray("couponInfo").size() > 0)
                        && g.get("skuName").getAsString().contains(keyword)) goods.add(g);
            }
            String sortName = p.has("sortName") ? p.get("sortName").getAsString() : "";
            Comparator<JsonObject> c = "price".equals(sortName) ? Comparator.comparingDouble(JdApi::price)
                    : "inOrderCount30Days".equals(sortName) ? Comparator.comparingDouble(g -> num(g, "inOrderCount30Days", 0))
                    : "commission".equals(sortName) ? Comparator.comparingDouble(g -> price(g) * g.getAsJsonArray("commissionInfo")
                            .get(0).getAsJsonObject().get("commissionShare").getAsDouble()) : null;
            if (c != null) goods.sort("desc".equals(p.has("sort") ? p.get("sort").getAsString() : "") ? c.reversed() : c);
            int size = (int) num(p, "pageSize", 20), from0 = (int) (num(p, "pageIndex", 1) - 1) * size;
            List<JsonObject> page = goods.subList(Math.min(from0, goods.size()), Math.min(from0 + size, goods.size()));
            String result = StubServer.GSON.toJson(obj("code", 200, "message", "success", "totalCount", goods.size(), "data", page));
            return obj("jd_union_open_goods_query_response", obj("code", "0", "result", result));
        });
    }

    private static double price(JsonObject g) {
        return g.getAsJsonArray("priceInfo").get(0).getAsJsonObject().get("price").getAsDouble();
    }

    private static double num(JsonObject o, String k, double def) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsDouble() : def;
    }
}
