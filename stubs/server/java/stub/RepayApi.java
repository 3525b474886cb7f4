package stub;

import static stub.Routes.err;
import static stub.Routes.obj;
import static stub.Routes.ok;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

/**
 * Smart repayment (智能还款): signing a credit card on a repayment channel (SMS code), plans computed from the chosen
 * days, amounts and the channel's rate and fee, their activation, cancellation, early payout and history.
 * Channels are catalogue data stubs/server/data/routes.json (type 2), regions regions.json.
 */
public final class RepayApi {
    /** A repayment plan (RepayPlan on the app side) and its payment details (ItemPreRepaymentPlanBean). */
    static final class Plan {
        long id, userId;
        String routId, subId, bankCode, bankName, cardCode, billTime, repTime, planArea, planCity;
        String amount, reseAmt, notyetAmt, returnAmt, returnTimes, handlingFee, createTime, states, statesStr;
        String planBegin, planEnd, orderNo, reeTime, parnId;
        transient List<Map<String, Object>> details = new ArrayList<>();
        transient String respMsg;
    }

    static final int MAX_PER_DAY = 9;

    static void register(Routes r) {
        r.app("repay/bindrepay", q -> {
            Store.User u = q.user();
            String routId = q.str("routId", "");
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> card : cards(u.id)) {
                if ("01".equals(card.get("type"))) continue;
                Plan p = latest(u.id, (String) card.get("cardCode"), routId);
                rows.add(obj("id", card.get("id"), "itemType", 0, "bankCode", card.get("bankCode"), "bankName", card.get("bankName"),
                        "cardCode", card.get("cardCode"), "billTime", card.get("billTime"), "repTime", card.get("repTime"),
                        "totalAmt", p == null ? "0.00" : p.amount, "returnAmt", p == null ? "0.00" : p.returnAmt,
                        "notyetAmt", p == null ? "0.00" : p.notyetAmt, "states", p == null ? "0" : p.states,
                        "amount", p == null ? null : p.handlingFee));
            }
            return ok(rows);
        });
        r.app("repay/signing", q -> {
            Store.User u = q.user();
            Map<String, Object> card = card(u.id, q.str("cardCode", ""));
            JsonObject route = route(q.str("routId", ""));
            if (card == null) return err(1001, "卡片不存在");
            if (route == null || !q.str("subId", "").equals(route.get("subId").getAsString())) return err(1001, "通道不存在");
            String key = signKey(u.id, q.str("subId"), q.str("cardCode"));
            if (Boolean.TRUE.equals(Store.map("repaySigned").get(key))) return ok(obj("isSign", "1", "bindUrl", null));
            if (route.has("bindUrl")) {
                return ok(obj("isSign", "2", "bindUrl", route.get("bindUrl").getAsString() + "?userId=" + u.id
                        + "&subId=" + q.str("subId") + "&cardCode=" + q.str("cardCode")));
            }
            String phone = card.get("phone") == null ? u.phone : (String) card.get("phone");
            Store.sms.put(phone, String.format("%06d", Store.RANDOM.nextInt(1000000)));
            return ok(obj("isSign", "0", "bindUrl", null));
        });
        r.app("repay/confirm", q -> {
            Store.User u = q.user();
            Map<String, Object> card = card(u.id, q.str("cardCode", ""));
            if (card == null) return err(1001, "卡片不存在");
            String phone = card.get("phone") == null ? u.phone : (String) card.get("phone");
            String code = Store.lastSms(phone);
            if (code == null || !code.equals(q.str("smsCode", "").trim())) return err(1001, "验证码错误");
            Store.sms.remove(phone);
            Store.map("repaySigned").put(signKey(u.id, q.str("subId", ""), q.str("cardCode")), Boolean.TRUE);
            return ok(obj("isSign", "1", "bindUrl", null));
        });
        // the bank's H5 signing page of a channel signed on the web (route bindUrl): opening it signs the card
        r.path("/h5/repaySign", q -> {
            Map<String, Object> card = card(q.lng("userId", -1), q.str("cardCode", ""));
            if (card == null) return "<html><body>卡片不存在</body></html>";
            Store.map("repaySigned").put(signKey(q.lng("userId", -1), q.str("subId", ""), q.str("cardCode")), Boolean.TRUE);
            return "<html><body>签约成功，请返回</body></html>";
        });
        r.app("repay/searchActivePlan", q -> {
            Store.User u = q.user();
            Plan p = latest(u.id, q.str("cardCode", ""), q.str("routId", ""));
            return ok(p != null && "1".equals(p.states) ? full(p) : obj("repayPlan", null, "paymentDetails", new ArrayList<>(), "respMsg", ""));
        });
        r.app("repay/addPlan", RepayApi::addPlan);
        r.app("repay/activePlan", q -> {
            Plan p = plan(q.lng("planId", -1));
            if (p == null) return err(1001, "计划不存在");
            if (!"-1".equals(p.states)) return err(1001, "该计划已" + p.statesStr);
            Plan running = latest(p.userId, p.cardCode, p.routId);
            if (running != null && "1".equals(running.states)) return err(1001, "该卡已有执行中的还款计划");
            p.states = "1";
            p.statesStr = "执行中";
            p.orderNo = "HK" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + p.id;
            return ok(null);
        });
        r.app("repay/cancalPlan", q -> {
            Plan p = plan(q.lng("planId", -1));
            if (p == null) return err(1001, "计划不存在");
            if (!"-1".equals(p.states) && !"1".equals(p.states)) return err(1001, "该计划已" + p.statesStr);
            p.states = "3";
            p.statesStr = "已取消";
            for (Map<String, Object> d : p.details) {
                if ((int) d.get("status") == 0) {
                    d.put("status", 3);
                    d.put("statusStr", "已取消");
                }
            }
            return ok(null);
        });
        r.app("repay/PaymentPay", q -> {
            Plan p = plan(q.lng("id", -1));
            if (p == null || p.userId != q.lng("user_id", -1)) return err(1001, "计划不存在");
            if (!"1".equals(p.states)) return err(1001, "只有执行中的计划可以提前代付");
            BigDecimal paid = new BigDecimal(p.returnAmt);
            String now = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
            BigDecimal sum = BigDecimal.ZERO;
            for (Map<String, Object> d : p.details) {
                if ((int) d.get("status") != 0) continue;
                d.put("status", 1);
                d.put("statusStr", "成功");
                d.put("activeTime", now);
                if ((int) d.get("type") == 1) sum = sum.add(new BigDecimal((String) d.get("amount")));
            }
            p.returnAmt = money(paid.add(sum));
            p.notyetAmt = "0.00";
            p.states = "2";
            p.statesStr = "已完成";
            p.reeTime = now;
            Map<String, Object> reply = ok(null);
            reply.put("respMsg", "提前代付成功，本次还款" + money(sum) + "元");
            return reply;
        });
        r.app("repay/queryPlanByUser", q -> {
            Store.User u = q.user();
            List<Plan> out = new ArrayList<>();
            for (Plan p : plans()) {
                if (p.userId == u.id && p.cardCode.equals(q.str("cardCode")) && p.routId.equals(q.str("routId"))) out.add(0, p);
            }
            return ok(out);
        });
        r.app("repay/searchPlanAndDetail", q -> {
            Plan p = plan(q.lng("planId", -1));
            return p == null ? err(1001, "计划不存在") : ok(full(p));
        });
        registerShared(r);
    }

    /**
     * Computes a plan: the total split into repayments (type 1: of setAmount each, the last one the rest; type 0:
     * setAmount repayments of equal size), each within the channel's single limits, spread over the chosen days at
     * most 9 a day within the channel's hours; each repayment is followed by a consumption of the repaid amount plus
     * its fee (amount * rate + fee). Kept as a preview (states -1) until repay/activePlan.
     */
    static Object addPlan(Req q) throws Exception {
        Store.User u = q.user();
        JsonObject route = route(q.str("routId", ""));
        if (route == null || !route.get("subId").getAsString().equals(q.str("subId"))) return err(1001, "通道不存在");
        Map<String, Object> card = card(u.id, q.str("cardCode", ""));
        if (card == null) return err(1001, "卡片不存在");
        SimpleDateFormat day = new SimpleDateFormat("yyyy-M-d");
        day.setLenient(false);
        TreeSet<Date> days = new TreeSet<>();
        for (String s : q.str("dateListStr", "").split(",")) {
            if (s.trim().isEmpty()) continue;
            try { days.add(day.parse(s.trim())); } catch (java.text.ParseException e) { return err(1001, "日期格式错误：" + s); }
        }
        if (days.isEmpty()) return err(1001, "请选择还款日期");
        if (days.first().before(day.parse(day.format(new Date())))) return err(1001, "还款日期不能早于今天");
        BigDecimal total = decimal(q.str("billAmount"));
        BigDecimal set = decimal(q.str("setAmount"));
        if (total == null || total.signum() <= 0) return err(1001, "请输入正确的还款总额");
        if (set == null || set.signum() <= 0) return err(1001, "1".equals(q.str("type")) ? "请输入正确的单次还款金额" : "请输入正确的还款笔数");
        BigDecimal min = new BigDecimal(route.get("normMin").getAsString()), max = new BigDecimal(route.get("normMax").getAsString());
        List<BigDecimal> parts = new ArrayList<>();
        if ("1".equals(q.str("type"))) {
            if (set.compareTo(total) > 0) return err(1001, "单次还款金额不能大于还款总额");
            BigDecimal rest = total;
            while (rest.compareTo(set) > 0) {
                parts.add(set);
                rest = rest.subtract(set);
            }
            parts.add(rest);
        } else {
            if (set.stripTrailingZeros().scale() > 0) return err(1001, "还款笔数须为整数");
            int n = set.intValue();
            long cents = total.movePointRight(2).longValueExact();
            if (cents < n) return err(1001, "还款总额不足以分成" + n + "笔");
            for (int i = 0; i < n; i++) parts.add(BigDecimal.valueOf(cents / n + (i < cents % n ? 1 : 0), 2));
        }
        for (BigDecimal part : parts) {
            if (part.compareTo(max) > 0) return err(1001, "单笔还款" + money(part) + "元超过通道单笔限额" + route.get("normMax").getAsString() + "元，请增加还款笔数");
            if (part.compareTo(min) < 0) return err(1001, "单笔还款" + money(part) + "元低于通道单笔最低" + route.get("normMin").getAsString() + "元，无法拆分，请调整还款金额");
        }
        if (parts.size() > days.size() * MAX_PER_DAY) {
            return err(1001, "共需还款" + parts.size() + "笔，所选" + days.size() + "天每天最多扣款" + MAX_PER_DAY + "次，请增加还款日期");
        }
        BigDecimal rate = new BigDecimal(route.get("rate").getAsString()), fee = new BigDecimal(route.get("fee").getAsString());
        Plan p = new Plan();
        p.id = Store.nextId("repayPlan");
        p.userId = u.id;
        p.routId = q.str("routId");
        p.subId = q.str("subId");
        p.cardCode = q.str("cardCode");
        p.bankCode = (String) card.get("bankCode");
        p.bankName = (String) card.get("bankName");
        p.billTime = str(card.get("billTime"));
        p.repTime = str(card.get("repTime"));
        p.planArea = q.str("province", "");
        p.planCity = q.str("city", "");
        p.createTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        String[] begin = route.get("timeBegin").getAsString().split(":"), end = route.get("timeEnd").getAsString().split(":");
        int from = Integer.parseInt(begin[0]) * 60 + Integer.parseInt(begin[1]), to = Integer.parseInt(end[0]) * 60 + Integer.parseInt(end[1]);
        List<Date> dayList = new ArrayList<>(days);
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd");
        BigDecimal fees = BigDecimal.ZERO, reserve = BigDecimal.ZERO;
        int n = parts.size();
        for (int d = 0, i = 0; d < dayList.size(); d++) {
            int upTo = (int) ((long) n * (d + 1) / dayList.size());
            int inDay = upTo - i, slot = (to - from) / Math.max(1, inDay);
            for (int j = 0; i < upTo; i++, j++) {
                BigDecimal part = parts.get(i);
                BigDecimal partFee = part.multiply(rate).add(fee).setScale(2, RoundingMode.HALF_UP);
                fees = fees.add(partFee);
                reserve = reserve.max(part.add(partFee));
                int at = from + j * slot;
                String date = iso.format(dayList.get(d));
                p.details.add(detail(p, 1, money(part), date, at));
                p.details.add(detail(p, 0, money(part.add(partFee)), date, at + slot / 2));
            }
        }
        p.amount = money(total);
        p.notyetAmt = money(total);
        p.returnAmt = "0.00";
        p.returnTimes = String.valueOf(n);
        p.handlingFee = money(fees);
        p.reseAmt = money(reserve);
        p.states = "-1";
        p.statesStr = "预览";
        p.planBegin = iso.format(days.first());
        p.planEnd = iso.format(days.last());
        p.reeTime = p.planEnd;
        p.respMsg = "本计划共还款" + n + "笔，还款总额" + p.amount + "元，手续费" + p.handlingFee + "元，卡内需预留" + p.reseAmt + "元，确认执行该计划？";
        Store.<Plan>list("repayPlans").add(p);
        return ok(full(p));
    }

    private static Map<String, Object> detail(Plan p, int type, String amount, String date, int minute) {
        return obj("id", Store.nextId("repayDetail"), "planId", String.valueOf(p.id), "userId", p.userId, "amount", amount,
                "industryId", null, "industryName", type == 1 ? "还款" : "消费",
                "activeTime", date + String.format(" %02d:%02d", minute / 60, minute % 60), "createTime", p.createTime,
                "type", type, "status", 0, "statusStr", "待执行", "remark", "", "cardNo", p.cardCode, "orderNo", null);
    }

    private static Map<String, Object> full(Plan p) {
        return obj("repayPlan", p, "paymentDetails", p.details, "respMsg", p.respMsg == null ? "" : p.respMsg);
    }

    private static List<Plan> plans() {
        List<Plan> all = Store.list("repayPlans");
        synchronized (all) { return new ArrayList<>(all); }
    }

    private static Plan plan(long id) {
        for (Plan p : plans()) if (p.id == id) return p;
        return null;
    }

    /** The newest plan of a card on a route that is not a mere preview, or null. */
    private static Plan latest(long userId, String cardCode, String routId) {
        Plan found = null;
        for (Plan p : plans()) {
            if (p.userId == userId && p.cardCode.equals(cardCode) && p.routId.equals(routId) && !"-1".equals(p.states)) found = p;
        }
        return found;
    }

    private static String signKey(long userId, String subId, String cardCode) { return userId + "|" + subId + "|" + cardCode; }

    private static BigDecimal decimal(String s) {
        try { return new BigDecimal(s.trim()).setScale(2, RoundingMode.HALF_UP); } catch (RuntimeException e) { return null; }
    }

    static String money(BigDecimal v) { return v.setScale(2, RoundingMode.HALF_UP).toPlainString(); }

    private static String str(Object o) { return o == null ? "" : o.toString(); }

    static JsonObject route(String id) {
        for (JsonElement e : Store.data("routes").getAsJsonArray()) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    // ---- shared with the card services (CardApi): the user's cards are Store.list("cards") rows ----

    static List<Map<String, Object>> cards(long userId) {
        List<Map<String, Object>> all = Store.list("cards"), out = new ArrayList<>();
        synchronized (all) { for (Map<String, Object> c : all) if (((Number) c.get("userId")).longValue() == userId) out.add(c); }
        return out;
    }

    static Map<String, Object> card(long userId, String cardCode) {
        for (Map<String, Object> c : cards(userId)) if (cardCode.equals(c.get("cardCode"))) return c;
        return null;
    }

    private static void registerShared(Routes r) {
        r.app("route/searchProvinceCity", q -> {
            JsonObject route = null;
            for (JsonElement e : Store.data("routes").getAsJsonArray()) {
                if (e.getAsJsonObject().get("subId").getAsString().equals(q.str("subId"))) route = e.getAsJsonObject();
            }
            List<Object> out = new ArrayList<>();
            for (JsonElement e : Store.data("regions").getAsJsonArray()) {
                JsonObject p = e.getAsJsonObject();
                if (route != null && route.has("areas") && !route.get("areas").toString().contains("\"" + p.get("areaName").getAsString() + "\"")) continue;
                List<Object> cities = new ArrayList<>();
                for (JsonElement c : p.getAsJsonArray("city")) {
                    cities.add(obj("areaName", c.getAsJsonObject().get("areaName").getAsString(), "areaLevel", "2",
                            "id", c.getAsJsonObject().get("id").getAsInt(), "areaFull", p.get("areaName").getAsString() + c.getAsJsonObject().get("areaName").getAsString(),
                            "parentId", p.get("id").getAsInt()));
                }
                out.add(obj("areaName", p.get("areaName").getAsString(), "areaLevel", "1", "id", p.get("id").getAsLong(),
                        "areaFull", p.get("areaName").getAsString(), "parentId", 0, "city", cities));
            }
            return ok(out);
        });
        r.app("cardInfo/setBill", q -> {
            Store.User u = q.user();
            Map<String, Object> card = card(u.id, q.str("cardCode", ""));
            if (card == null) return err(1001, "卡片不存在");
            int bill = q.num("billTime", 0), rep = q.num("repTime", 0);
            if (bill < 1 || bill > 31 || rep < 1 || rep > 31) return err(1001, "请选择账单日和还款日");
            card.put("billTime", String.valueOf(bill));
            card.put("repTime", String.valueOf(rep));
            return ok(null);
        });
    }

    /** A card as cardInfo/add stores it (used by tests to give a user a card). */
    public static Map<String, Object> addCard(long userId, String type, String cardCode, String bankCode, String bankName, String phone) {
        Map<String, Object> c = new LinkedHashMap<>(obj("id", Store.nextId("card"), "userId", userId, "type", type,
                "cardCode", cardCode, "bankCode", bankCode, "bankName", bankName, "phone", phone, "billTime", "", "repTime", ""));
        Store.list("cards").add(c);
        return c;
    }
}
