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
import java.util.TreeMap;

/** VIP levels (data/levels.json), the VIP address, recharge orders (billing: created unpaid), rebates, friends and team. */
public final class VipApi {
    static void register(Routes r) {
        r.app("level/query", q -> {
            Store.User u = q.user();
            List<Object> list = new ArrayList<>();
            for (JsonElement e : levels().getAsJsonArray("list")) {
                JsonObject l = e.getAsJsonObject().deepCopy();
                l.addProperty("nowLevelName", levelName(u));
                list.add(l);
            }
            return ok(obj("nowLevelName", levelName(u), "list", list));
        });
        r.app("user/searchUserAddress", q -> {
            Store.User u = q.user();
            Object address = u.more.getOrDefault("address", "");
            return ok(obj("userInfo", java.util.Collections.singletonList(obj("address", address, "className", levelName(u), "levelName", levelName(u),
                    "name", u.nickname, "phone", u.phone, "oemId", "4", "referNo", u.authCode))));
        });
        r.app("user/updateUserAddress", q -> {
            Store.User u = Store.users.get(q.lng("id", -1));
            if (u == null) return err(1001, "用户不存在");
            String address = q.str("address", "");
            int at = address.indexOf('@');
            if (at <= 0 || at == address.length() - 1) return err(1001, "请填写完整地址");
            u.more.put("address", address);
            return ok(null);
        });
        r.app("redpack/recharge", q -> {
            Store.User u = q.user();
            JsonObject level = level(q.lng("levelId", -1));
            if (level == null) return err(1001, "等级不存在");
            if (q.dbl("amount", -1) != level.get("upgradeAmt").getAsDouble()) return err(1001, "金额有误");
            int type = q.num("rechargeType", 0);
            if (type < 1 || type > 4) return err(1001, "请选择支付方式");
            String orderNo = "V" + Store.nextId("vipOrder");
            Store.list("vipOrders").add(obj("orderNo", orderNo, "userId", u.id, "levelId", level.get("id").getAsLong(),
                    "amount", level.get("upgradeAmt").getAsString(), "rechargeType", type, "paid", false, "createTime", MallApi.now()));
            String cashier = "https://app.example/cashier/vip.html?orderNo=" + orderNo;
            if (type != 1) return ok(obj("qrCode", cashier, "orderNo", orderNo));
            return ok(obj("orderNo", orderNo, "result", obj("appid", "wx-stub", "mch_id", "stub-mch", "prepay_id", "wx" + orderNo,
                    "nonce_str", Long.toHexString(Store.RANDOM.nextLong()), "timestamp", String.valueOf(System.currentTimeMillis() / 1000),
                    "signApp", "stub", "trade_type", "APP", "qrCode", cashier)));
        });

        r.app("rebate/searchAll", q -> {
            Store.User u = q.user();
            double today = 0, all = 0;
            String day = MallApi.now().substring(0, 10);
            for (Map<String, Object> row : rebates(u)) {
                double amt = Double.parseDouble((String) row.get("rokeAmt"));
                all += amt;
                if (((String) row.get("createTime")).startsWith(day)) today += amt;
            }
            return ok(obj("todayRebate", round(today), "allRebate", round(all), "totalPeople", friends(u).size()));
        });
        // friends grouped by their level, each with the rebates their payments brought
        r.app("rebate/friendList", q -> {
            Store.User u = q.user();
            Map<String, Map<String, Object>> groups = new TreeMap<>();
            for (Store.User f : friends(u)) group(groups, levelName(f)).put("friendNum", (Integer) group(groups, levelName(f)).get("friendNum") + 1);
            for (Map<String, Object> row : rebates(u)) {
                Map<String, Object> g = group(groups, (String) row.get("className"));
                g.put("friendRebate", round((Double) g.get("friendRebate") + Double.parseDouble((String) row.get("rokeAmt"))));
                ((List<Object>) g.get("list")).add(row);
            }
            return ok(new ArrayList<>(groups.values()));
        });
        // the team (direct and indirect members) by level and by date of registration
        r.app("rebate/teamChart", q -> {
            Store.User u = q.user();
            Map<String, int[]> byClass = new TreeMap<>();
            Map<String, Integer> byDate = new TreeMap<>();
            List<Store.User> direct = friends(u);
            int all = 0;
            for (Store.User f : direct) {
                List<Store.User> members = new ArrayList<>(friends(f));
                members.add(0, f);
                for (Store.User m : members) {
                    byClass.computeIfAbsent(levelName(m), k -> new int[2])[m == f ? 0 : 1]++;
                    byDate.merge(new SimpleDateFormat("yyyy-MM-dd").format(new Date(m.created)), 1, Integer::sum);
                    all++;
                }
            }
            List<Object> classGroup = new ArrayList<>(), classPicture = new ArrayList<>(), datePicture = new ArrayList<>();
            byClass.forEach((name, n) -> {
                classGroup.add(obj("className", name, "derictNum", "" + n[0], "ortherNum", "" + n[1], "allNum", "" + (n[0] + n[1])));
                classPicture.add(obj("className", name, "num", "" + (n[0] + n[1])));
            });
            byDate.forEach((day, n) -> datePicture.add(obj("time", day, "num", "" + n)));
            return ok(obj("className", levelName(u), "phone", u.phone, "derictNum", "" + direct.size(), "clubNUm", all,
                    "classGroup", classGroup, "classPicture", classPicture, "datePicture", datePicture));
        });
    }

    /** Test hook standing for the payment notice: the order is paid, the user takes its level. */
    public static void markPaid(String orderNo) {
        for (Map<String, Object> o : Store.<Map<String, Object>>list("vipOrders"))
            if (o.get("orderNo").equals(orderNo) && !(Boolean) o.get("paid")) {
                o.put("paid", true);
                Store.User u = Store.users.get((Long) o.get("userId"));
                u.more.put("levelId", o.get("levelId"));
                double amount = Double.parseDouble((String) o.get("amount"));
                if (Store.users.containsKey(u.invitedBy)) MyApi.rebate(Store.users.get(u.invitedBy), u, "4", amount * levels().get("rebate").getAsDouble(), amount);
            }
    }

    /** The orders of a user, newest last (for tests). */
    public static List<Map<String, Object>> orders(long userId) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> o : Store.<Map<String, Object>>list("vipOrders")) if (o.get("userId").equals(userId)) rows.add(o);
        return rows;
    }

    static String levelName(Store.User u) {
        JsonObject l = level(((Number) u.more.getOrDefault("levelId", 0L)).longValue());
        return l == null ? levels().get("base").getAsString() : l.get("name").getAsString();
    }

    // the users registered with this user's invite code
    static List<Store.User> friends(Store.User u) {
        List<Store.User> list = new ArrayList<>();
        for (Store.User f : Store.users.values()) if (f.invitedBy == u.id) list.add(f);
        return list;
    }

    // the rebates (orderType 4) on the paid VIP recharges of this user's friends
    private static List<Map<String, Object>> rebates(Store.User u) {
        double rate = levels().get("rebate").getAsDouble();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> o : Store.<Map<String, Object>>list("vipOrders")) {
            Store.User f = Store.users.get((Long) o.get("userId"));
            if (f == null || f.invitedBy != u.id || !(Boolean) o.get("paid")) continue;
            rows.add(obj("className", levelName(f), "name", f.nickname, "phone", f.phone, "userId", u.id, "orderUserId", f.id,
                    "orderNo", o.get("orderNo"), "orderType", 4, "rokeAmt", String.format("%.2f", Double.parseDouble((String) o.get("amount")) * rate),
                    "createTime", o.get("createTime")));
        }
        return rows;
    }

    private static Map<String, Object> group(Map<String, Map<String, Object>> groups, String name) {
        return groups.computeIfAbsent(name, k -> obj("name", k, "friendNum", 0, "friendRebate", 0.0, "list", new ArrayList<>()));
    }

    private static JsonObject levels() { return Store.data("levels").getAsJsonObject(); }

    private static JsonObject level(long id) {
        for (JsonElement e : levels().getAsJsonArray("list")) if (e.getAsJsonObject().get("id").getAsLong() == id) return e.getAsJsonObject();
        return null;
    }

    private static double round(double v) { return Math.round(v * 100) / 100.0; }

}
