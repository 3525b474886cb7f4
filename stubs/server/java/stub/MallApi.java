package stub;

import static stub.Routes.err;
import static stub.Routes.obj;
import static stub.Routes.ok;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/** Cross-border mall: goods and rates (data/mall.json), orders (billing: created unpaid), the address book, mall income. */
public final class MallApi {
    static void register(Routes r) {
        r.app("crossBorderPay/obtainForeignRate", q -> ok(Store.data("mall").getAsJsonObject().get("rates")));
        r.app("crossBorderPay/getGoodsList", q -> {
            q.user();
            List<Object> goods = new ArrayList<>();
            for (JsonElement e : Store.data("mall").getAsJsonObject().getAsJsonArray("goods")) {
                JsonObject g = e.getAsJsonObject().deepCopy();
                double rate = rate(g.get("currercyCode").getAsString());
                g.addProperty("rate", String.valueOf(rate));
                g.addProperty("rmbAmount", String.format("%.2f", g.get("price").getAsDouble() * rate));
                goods.add(g);
            }
            return ok(goods);
        });
        r.app("crossBorderPay/pay", q -> {
            Store.User u = q.user();
            JsonObject g = goods(q.str("goodsNo", ""));
            if (g == null) return err(1001, "商品不存在");
            if (q.str("cardNo", "").isEmpty()) return err(1001, "请选择银行卡");
            if (q.str("address", "").isEmpty()) return err(1001, "请先选择地址");
            int num = Math.max(1, q.num("quantity", q.num("num", 1)));
            double foreign = g.get("price").getAsDouble() * num, rate = rate(g.get("currercyCode").getAsString());
            String orderNo = "M" + Store.nextId("mallOrder");
            Map<String, Object> order = obj("orderNo", orderNo, "userId", u.id, "goodsNo", g.get("goodsNo").getAsString(),
                    "goodsName", g.get("name").getAsString(), "quantity", num, "foreignAmt", String.format("%.2f", foreign),
                    "currencyCode", g.get("currercyCode").getAsString(), "rmbAmount", String.format("%.2f", foreign * rate),
                    "cardNo", q.str("cardNo"), "address", q.str("address"), "status", 3, "createTime", now());
            Store.list("mallOrders").add(order);
            return ok("https://app.mall.example/cashier/pay.html?orderNo=" + orderNo);
        });
        // the user's mall orders by status: 0 处理中, 1 成功, 2 失败, 3 未支付
        r.app("crossBorderPay/queryOrder", q -> {
            Store.User u = q.user();
            int status = q.num("status", 0);
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> o : Store.<Map<String, Object>>list("mallOrders"))
                if (o.get("userId").equals(u.id) && o.get("status").equals(status)) rows.add(0, o);
            return ok(rows);
        });

        r.app("userAddress/searchUserAddress", q -> {
            Store.User u = q.user();
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> a : Store.<Map<String, Object>>list("mallAddresses"))
                if (a.get("userId").equals(u.id)) rows.add(a);
            return ok(rows);
        });
        r.app("userAddress/insertUserAddress", q -> {
            Store.User u = q.user();
            String missing = missing(q);
            if (missing != null) return err(1001, missing);
            Map<String, Object> a = obj("id", String.valueOf(Store.nextId("mallAddress")), "userId", u.id);
            Store.list("mallAddresses").add(fill(a, q));
            return ok(null);
        });
        r.app("userAddress/updateUserAddress", q -> {
            Map<String, Object> a = address(q);
            if (a == null) return err(1001, "地址不存在");
            String missing = missing(q);
            if (missing != null) return err(1001, missing);
            fill(a, q);
            return ok(null);
        });
        r.app("userAddress/deleteUserAddress", q -> {
            Map<String, Object> a = address(q);
            if (a == null) return err(1001, "地址不存在");
            Store.list("mallAddresses").remove(a);
            return ok(null);
        });

        // mall income (type 7): the rake on the paid orders of the users this user invited
        r.app("rebate/rakeSum", q -> {
            double sum = 0;
            for (Map<String, Object> row : income(q.user())) sum += Double.parseDouble((String) row.get("rokeAmt"));
            return ok(String.format("%.2f", sum));
        });
        r.app("rebate/queryDevided", q -> {
            List<Map<String, Object>> rows = income(q.user());
            int size = Math.max(1, q.num("pageSize", 20)), page = Math.max(1, q.num("pageNumber", q.num("pageNum", 1)));
            int from = Math.min(rows.size(), (page - 1) * size);
            return ok(obj("content", rows.subList(from, Math.min(rows.size(), from + size)), "totalElements", rows.size()));
        });
    }

    /** Test hook standing for the cashier's notice that the order was paid. */
    public static void markPaid(String orderNo) {
        for (Map<String, Object> o : Store.<Map<String, Object>>list("mallOrders"))
            if (o.get("orderNo").equals(orderNo)) o.put("status", 1);
    }

    private static List<Map<String, Object>> income(Store.User u) {
        double rake = Store.data("mall").getAsJsonObject().get("rake").getAsDouble();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> o : Store.<Map<String, Object>>list("mallOrders")) {
            Store.User buyer = Store.users.get((Long) o.get("userId"));
            if (buyer == null || buyer.invitedBy != u.id || !o.get("status").equals(1)) continue;
            rows.add(0, obj("orderNo", o.get("orderNo"), "rokeAmt", String.format("%.2f", Double.parseDouble((String) o.get("rmbAmount")) * rake),
                    "name", buyer.nickname, "phone", buyer.phone, "createTime", o.get("createTime")));
        }
        return rows;
    }

    private static Map<String, Object> address(Req q) {
        Store.User u = q.user();
        for (Map<String, Object> a : Store.<Map<String, Object>>list("mallAddresses"))
            if (a.get("userId").equals(u.id) && a.get("id").equals(q.str("id", ""))) return a;
        return null;
    }

    private static String missing(Req q) {
        if (q.str("name", "").isEmpty()) return "姓名不能为空";
        if (q.str("phone", "").isEmpty()) return "请输入手机号码";
        if (q.str("street", "").isEmpty()) return "请输入详细地址";
        return null;
    }

    private static Map<String, Object> fill(Map<String, Object> a, Req q) {
        for (String k : new String[] {"name", "phone", "provinceId", "provinceName", "cityId", "cityName", "areaId", "areaName", "street"})
            a.put(k, q.str(k, ""));
        a.put("detail", q.str("provinceName", "") + q.str("cityName", "") + q.str("areaName", "") + q.str("street", ""));
        return a;
    }

    private static JsonObject goods(String goodsNo) {
        for (JsonElement e : Store.data("mall").getAsJsonObject().getAsJsonArray("goods"))
            if (e.getAsJsonObject().get("goodsNo").getAsString().equals(goodsNo)) return e.getAsJsonObject();
        return null;
    }

    // yuan for one unit of the currency
    private static double rate(String currency) {
        for (JsonElement e : Store.data("mall").getAsJsonObject().getAsJsonArray("rates")) {
            JsonObject r = e.getAsJsonObject();
            if (r.get("baseCurrencyCode").getAsString().equals(currency))
                return r.get("cnyAmount").getAsDouble() / r.get("baseAmount").getAsDouble();
        }
        return 1;
    }

    static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }
}
