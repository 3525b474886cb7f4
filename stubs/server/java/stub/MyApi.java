package stub;

import static stub.Routes.err;
import static stub.Routes.obj;
import static stub.Routes.ok;
import static stub.Routes.phpErr;
import static stub.Routes.phpOk;

import com.google.gson.JsonElement;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * My centre: user info and figures (shop balance ledger "balance_records"), profile, feedback, Alipay binding,
 * withdrawals, recharge orders (created unpaid), and the team / income pages over the rebate ledger "rebates"
 * (rows {userId, fromUserId, type, amount, orderAmount, createTime}; types 1 收款 2 还款 3 办卡 4 会员).
 */
public final class MyApi {
    static final String[] TYPE_NAMES = {"", "收款分润", "还款分润", "办卡返佣", "会员返佣"};
    static final String[] CLASS_NAMES = {"", "VIP", "学士", "硕士", "博士", "院士"};
    static final int[] RATES = {0, 50, 60, 70, 80, 90};

    static void register(Routes r) {
        r.php("User/getUserMsg", q -> {
            Store.User u = q.user();
            Map<String, Object> detail = obj("user_id", String.valueOf(u.id), "nickname", u.nickname, "avatar", u.avatar);
            for (String k : PROFILE) detail.put(k, String.valueOf(u.more.getOrDefault(k, "")));
            return phpOk("", obj("user_detail", detail, "user_msg", obj("group_id", group(u), "is_forever", "N",
                    "phone", u.phone, "auth_code", u.authCode)));
        });
        r.php("UserBalanceRecord/statistics2", q -> {
            Store.User u = q.user();
            double total = earned(u, ""), month = earned(u, day(0).substring(0, 7));
            return phpOk("", obj("exp", String.valueOf((int) total), "balance", money(u.balance),
                    "amount_last", money(earned(u, lastMonth())), "amount_current", money(month),
                    "amount_today", money(earned(u, day(0))), "amount", money(total)));
        });
        r.php("UserDrawApply/getUserMoney", q -> phpOk("", money(earned(q.user(), ""))));
        r.php("User/set_blanace", q -> phpOk("", money(earned(q.user(), day(0).substring(0, 7)))));
        r.php("User/whetherBindingTaobao", q -> phpOk("", obj("is_binding", q.user().more.containsKey("tb_uid") ? "Y" : "N")));
        r.php("User/bindingTaobao", q -> {
            if (!q.has("tb_uid")) return phpErr(1, "绑定失败");
            q.user().more.put("tb_uid", q.str("tb_uid"));
            return phpOk("绑定成功", null);
        });
        r.php("User/editUserMsg", q -> {
            Store.User u = q.user();
            if (q.has("nickname")) u.nickname = q.str("nickname");
            for (String k : PROFILE) if (q.params.containsKey(k)) u.more.put(k, q.str(k));
            if (q.files.containsKey("avatar")) {
                u.avatar = "http://shop-api.example/Uploads/avatar/" + u.id + "_" + Store.nextId("avatar") + ".png";
            }
            return phpOk("保存成功", obj("avatar", u.avatar));
        });
        r.php("User/bindAlipay", q -> {
            Store.User u = q.user();
            if (!smsOk(u, q)) return phpErr(1, "验证码错误");
            if (!q.has("alipay") || !q.has("alipay_name")) return phpErr(1, "请填写支付宝账号和姓名");
            u.more.put("alipay", q.str("alipay"));
            u.more.put("alipay_name", q.str("alipay_name"));
            Store.sms.remove(u.phone);
            return phpOk("绑定成功", null);
        });
        r.php("Feedback/add", q -> {
            Store.User u = q.user();
            if (!q.has("content")) return phpErr(1, "请输入内容");
            Store.list("feedback").add(obj("id", Store.nextId("feedback"), "user_id", u.id, "type", q.str("type", "1"),
                    "content", q.str("content"), "phone", q.str("phone", ""), "name", q.str("name", ""),
                    "sex", q.str("sex", ""), "time", now()));
            return phpOk("提交成功", null);
        });
        r.php("UserDrawApply/apply", q -> {
            Store.User u = q.user();
            double money = q.dbl("money", 0);
            if (!smsOk(u, q)) return phpErr(1, "验证码错误");
            if (money <= 0) return phpErr(1, "请输入提现金额");
            synchronized (u) {
                if (money > u.balance + 1e-9) return phpErr(1, "余额不足");
                u.balance -= money;
            }
            Store.sms.remove(u.phone);
            Store.list("balance_records").add(obj("user_id", u.id, "amount", -money, "type", "draw", "time", now()));
            Store.list("draw_apply").add(obj("id", Store.nextId("draw"), "user_id", u.id, "money", money,
                    "account", q.str("account", ""), "name", q.str("name", ""), "status", "0", "time", now()));
            return phpOk("提现申请已提交", obj("balance", money(u.balance)));
        });
        r.php("TaobaoOrder/orderBack", q -> {
            Store.User u = q.user();
            if (!q.has("trade_id")) return phpErr(1, "请输入淘宝订单号");
            Store.list("order_back").add(obj("user_id", u.id, "trade_id", q.str("trade_id"), "status", "0", "time", now()));
            return phpOk("提交成功，请等待审核", null);
        });
        r.php("UserCollect/getCollectList", q -> {
            Store.User u = q.user();
            List<Object> list = new ArrayList<>();
            synchronized (Store.list("collect")) {
                for (Object o : Store.list("collect")) if (((Map<?, ?>) o).get("user_id").equals(u.id)) list.add(o);
            }
            return phpOk("", obj("list", list));
        });
        r.php("Recharge/getFeeList", q -> phpOk("", obj("list", Store.data("recharge_fee"))));
        r.php("Recharge/createOrder", q -> {
            Store.User u = q.user();
            JsonElement fee = null;
            for (JsonElement e : Store.data("recharge_fee").getAsJsonArray()) {
                if (e.getAsJsonObject().get("id").getAsString().equals(q.str("fee_id"))) fee = e;
            }
            if (fee == null) return phpErr(1, "请选择充值金额");
            if (!q.has("pay_type")) return phpErr(1, "请选择支付方式");
            String no = "R" + Store.nextId("recharge");
            Store.list("recharge_orders").add(obj("order_no", no, "user_id", u.id,
                    "fee", fee.getAsJsonObject().get("fee").getAsString(), "pay_type", q.str("pay_type"), "status", "unpaid", "time", now()));
            return phpOk("订单已创建，待支付", obj("order_no", no, "status", "unpaid"));
        });

        r.app("rebate/myIncome", q -> {
            Store.User u = q.user();
            List<Object> list = new ArrayList<>();
            for (int t = 1; t < TYPE_NAMES.length; t++) list.add(obj("type", String.valueOf(t), "name", TYPE_NAMES[t], "amount", rebate(u, "" + t, "", 0)));
            list.add(obj("type", "5", "name", "淘客收益", "amount", -1));
            return ok(obj("todayIncome", rebate(u, "", day(0), 0), "myIncome", rebate(u, "", "", 0), "list", list));
        });
        r.app("rebate/myMarket", q -> {
            Store.User u = q.user();
            Store.User refer = Store.users.get(u.invitedBy);
            List<Store.User> one = team(u, 1), two = team(u, 2);
            double sum = 0;
            for (Map<String, Object> m : rebates(u)) sum += ((Number) m.get("orderAmount")).doubleValue();
            return ok(obj("referName", refer == null ? "" : refer.nickname, "referPhone", refer == null ? "" : refer.phone,
                    "myMarketNum", one.size() + two.size(), "transactionSum", round(sum),
                    "list", list(obj("type", "1", "name", "直推用户", "num", one.size()),
                            obj("type", "2", "name", "间推用户", "num", two.size()),
                            obj("type", "3", "name", "我的市场", "num", -1))));
        });
        r.app("rebate/myIncomeByTypeSum", q -> {
            Store.User u = q.user();
            String t = q.str("type", "");
            return ok(obj("allIncome", money(rebate(u, t, "", 0)), "yesterMonthIncome", money(rebate(u, t, lastMonth(), 0)),
                    "nowMonthIncome", money(rebate(u, t, day(0).substring(0, 7), 0)),
                    "list", list(obj("selectType", "1"), obj("selectType", "2"), obj("selectType", "3"), obj("selectType", "4"))));
        });
        r.app("rebate/myIncomeDetailByType", q -> {
            Store.User u = q.user();
            String t = q.str("type", ""), select = q.str("selectType", "1");
            List<Object> list = new ArrayList<>();
            if (select.equals("3") || select.equals("4")) {
                int len = select.equals("3") ? 10 : 7;
                List<String> keys = new ArrayList<>();
                for (Map<String, Object> m : rebates(u)) {
                    String k = ((String) m.get("createTime")).substring(0, len);
                    if (t.equals(m.get("type")) && !keys.contains(k)) keys.add(k);
                }
                for (String k : keys) list.add(obj("createTime", k, "amount", money(rebate(u, t, k, 0))));
            } else {
                for (Map<String, Object> m : rebates(u)) {
                    if (t.equals(m.get("type")) && level(u, m) == Integer.parseInt(select)) list.add(row(m));
                }
            }
            return ok(obj("cumulativeIncome", money(rebate(u, t, "", select.equals("1") || select.equals("2") ? Integer.parseInt(select) : 0)), "list", list));
        });
        r.app("rebate/myIncomeDetailByDate", q -> {
            Store.User u = q.user();
            String t = q.str("type", ""), date = normDate(q.any("date", "createTime", "day"));
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> m : rebates(u)) {
                if (t.equals(m.get("type")) && ((String) m.get("createTime")).startsWith(date)) list.add(row(m));
            }
            return ok(obj("cumulativeIncome", money(rebate(u, t, date, 0)), "list", list));
        });
        r.app("rebate/memberManage", q -> {
            Store.User u = q.user();
            List<Object> list = new ArrayList<>();
            for (int c = 1; c < CLASS_NAMES.length; c++) {
                int one = 0, two = 0;
                for (Store.User m : team(u, 1)) if (group(m).equals("" + c)) one++;
                for (Store.User m : team(u, 2)) if (group(m).equals("" + c)) two++;
                list.add(obj("classId", c, "className", CLASS_NAMES[c], "derictNum", one, "inDerictNum", two));
            }
            return ok(list);
        });
        r.app("rebate/memberManageDetail", q -> {
            Store.User u = q.user();
            String real = q.str("isRealName", q.str("isAuth", "")), cls = q.str("classId", q.str("level", ""));
            int level = q.num("derict", 1);
            List<Store.User> all = team(u, level);
            List<Object> list = new ArrayList<>();
            for (Store.User m : all) {
                String isReal = m.more.containsKey("identity") ? "1" : "0";
                if ((cls.isEmpty() || cls.equals("0") || cls.equals(group(m))) && (real.isEmpty() || real.equals(isReal))) {
                    list.add(obj("name", m.nickname, "phone", m.phone, "createTime", format(m.created), "isRealName", isReal));
                }
            }
            return ok(obj("allDerictNum", all.size(), "derictNum", list.size(), "list", list));
        });
    }

    static final String[] PROFILE = {"truename", "weixin", "qq", "email", "address", "alipay", "birthday", "sex"};

    /** Credits the shop balance and records it in the ledger the my-page figures are computed from. */
    public static void credit(Store.User u, double amount, String type) {
        synchronized (u) { u.balance += amount; }
        Store.list("balance_records").add(obj("user_id", u.id, "amount", amount, "type", type, "time", now()));
    }

    /** Records a rebate of type 1..4 that the user earns from another user's order. */
    public static void rebate(Store.User to, Store.User from, String type, double amount, double orderAmount) {
        Store.list("rebates").add(obj("userId", to.id, "fromUserId", from.id, "type", type, "amount", amount,
                "orderAmount", orderAmount, "createTime", now()));
    }

    static String group(Store.User u) { return String.valueOf(u.more.getOrDefault("group_id", "1")); }

    static boolean smsOk(Store.User u, Req q) {
        String code = Store.lastSms(u.phone);
        return code != null && code.equals(q.str("code"));
    }

    /** Earned (positive) ledger amounts of the user in the period (a "yyyy-MM[-dd]" prefix, "" for all). */
    static double earned(Store.User u, String period) {
        double sum = 0;
        synchronized (Store.list("balance_records")) {
            for (Object o : Store.list("balance_records")) {
                Map<?, ?> m = (Map<?, ?>) o;
                double a = ((Number) m.get("amount")).doubleValue();
                if (m.get("user_id").equals(u.id) && a > 0 && ((String) m.get("time")).startsWith(period)) sum += a;
            }
        }
        return sum;
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> rebates(Store.User u) {
        List<Map<String, Object>> out = new ArrayList<>();
        synchronized (Store.list("rebates")) {
            for (Object o : Store.list("rebates")) if (((Map<String, Object>) o).get("userId").equals(u.id)) out.add((Map<String, Object>) o);
        }
        return out;
    }

    /** Sum of the user's rebates of a type ("" all) in a period ("" all), from level-1/2 members (0 both). */
    static double rebate(Store.User u, String type, String period, int level) {
        double sum = 0;
        for (Map<String, Object> m : rebates(u)) {
            if ((type.isEmpty() || type.equals(m.get("type"))) && ((String) m.get("createTime")).startsWith(period)
                    && (level == 0 || level(u, m) == level)) sum += ((Number) m.get("amount")).doubleValue();
        }
        return round(sum);
    }

    static int level(Store.User u, Map<String, Object> m) {
        Store.User from = Store.users.get(((Number) m.get("fromUserId")).longValue());
        return from != null && from.invitedBy == u.id ? 1 : 2;
    }

    static Map<String, Object> row(Map<String, Object> m) {
        Store.User from = Store.users.get(((Number) m.get("fromUserId")).longValue());
        return obj("name", from == null ? "" : from.nickname, "phone", from == null ? "" : from.phone,
                "amount", money(((Number) m.get("amount")).doubleValue()), "orderAmount", money(((Number) m.get("orderAmount")).doubleValue()),
                "createTime", m.get("createTime"));
    }

    /** The users invited by u (level 1) or by them (level 2). */
    static List<Store.User> team(Store.User u, int level) {
        List<Store.User> out = new ArrayList<>();
        for (Store.User m : Store.users.values()) {
            Store.User inviter = Store.users.get(m.invitedBy);
            if (level == 1 ? m.invitedBy == u.id : inviter != null && inviter.invitedBy == u.id) out.add(m);
        }
        out.sort((a, b) -> Long.compare(b.created, a.created));
        return out;
    }

    static List<Object> list(Object... items) {
        List<Object> l = new ArrayList<>();
        for (Object o : items) l.add(o);
        return l;
    }

    static String normDate(String d) {
        if (d == null) return "";
        String[] p = d.trim().split("-");
        if (p.length < 2) return d.trim();
        String out = p[0] + "-" + (p[1].length() < 2 ? "0" : "") + p[1];
        return p.length < 3 ? out : out + "-" + (p[2].length() < 2 ? "0" : "") + p[2].substring(0, Math.min(2, p[2].length()));
    }

    static double round(double d) { return Math.round(d * 100) / 100.0; }

    static String money(double d) { return String.format("%.2f", d); }

    static String now() { return format(System.currentTimeMillis()); }

    static String format(long t) { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(t)); }

    static String day(int offset) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, offset);
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    static String lastMonth() {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MONTH, -1);
        return new SimpleDateFormat("yyyy-MM").format(c.getTime());
    }
}
