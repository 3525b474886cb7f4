package stub;

import static stub.Routes.err;
import static stub.Routes.obj;
import static stub.Routes.ok;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Map;
import javax.imageio.ImageIO;

/** Card services: cards, real-name and face check, collection routes and orders, bank limits, wallet, red packets, the hub's credit pages. */
final class CardApi {
    static void register(Routes r) {
        // Only a few checks are made here: that a name was given, the ID number's form, the
        // phone's form and the card's Luhn digit. Four-element verification matches the name, ID,
        // card and phone against the issuing bank's records, and nothing here does that. A pass
        // only records the name under the ID number, where cardInfo/add and personverify look it
        // up.
        r.app("cardInfo/authenticationFour", q -> {
            String name = q.str("name", ""), id = q.str("identity", ""), card = q.str("cardNo", ""), phone = q.str("phone", "");
            if (name.isEmpty()) return err(1001, "请输入持卡人姓名");
            if (!idOk(id)) return err(1001, "身份证号码格式错误");
            if (!phone.matches("1\\d{10}")) return err(1001, "手机号格式错误");
            if (!luhn(card)) return err(1001, "银行卡号错误");
            Store.map("realNameChecks").put(id, name);
            return ok(null);
        });
        r.app("face/baiduyun/register", q -> {
            Store.User u = Store.users.get(q.lng("user_id", -1));
            if (u == null || !q.has("image")) return err(1001, "人脸注册失败");
            u.more.put("face", q.str("image"));
            return ok(obj("face_token", Long.toHexString(q.str("image").hashCode() & 0xffffffffL), "user_id", u.id));
        });
        // Baidu's person-verify service compares the photo with the one held for the ID number.
        // Here the image is scored only against the faces that face/baiduyun/register saved on any
        // user, using the grey-level likeness from similarity. The name must also match an earlier
        // authenticationFour for that ID.
        r.app("face/baiduyun/personverify", q -> {
            String id = q.str("id_card_number", ""), name = q.str("name", "");
            if (!idOk(id)) return ok(obj("error_code", 222353, "result", null));
            if (!name.equals(Store.map("realNameChecks").get(id))) return ok(obj("error_code", 222351, "result", null));
            double score = 0;
            for (Store.User x : Store.users.values())
                if (x.more.containsKey("face")) score = Math.max(score, similarity((String) x.more.get("face"), q.str("image", "")));
            if (score >= 80) Store.map("faceVerified").put(id, name);
            return ok(obj("error_code", 0, "result", obj("score", score)));
        });
        r.app("cardInfo/add", q -> {
            Store.User u = q.user();
            String type = q.str("type", ""), code = q.str("cardCode", "").replace(" ", ""), id = q.str("identity", "");
            String realName = q.str("realName", ""), phone = q.str("phone", "");
            if (!type.matches("0[123]")) return err(1001, "卡类型错误");
            if (!luhn(code)) return err(1001, "卡号错误");
            Object named = u.more.get("identity");
            if (named != null && !named.equals(id)) return err(1001, "持卡人须为实名认证本人");
            if (named == null && !realName.equals(Store.map("realNameChecks").get(id))) return err(1001, "请先完成实名认证");
            if (named == null && type.equals("01") && !realName.equals(Store.map("faceVerified").get(id))) return err(1001, "请先完成人脸验证");
            if (!type.equals("01") && !q.str("verificationCode", "").equals(Store.lastSms(phone))) return err(1001, "验证码错误");
            synchronized (cards()) {
                for (Map<String, Object> c : cards())
                    if (c.get("cardCode").equals(code)) return err(1001, "该卡已绑定");
                Map<String, Object> bank = bank(code, q.str("bankName", ""));
                cards().add(obj("id", Store.nextId("card"), "userId", u.id, "type", type, "cardCode", code,
                        "bankCode", bank.get("code"), "bankName", bank.get("name"), "phone", phone, "realName", realName,
                        "identity", id, "valid", q.str("valid", ""), "cvv", q.str("cvv", ""), "billTime", "", "repTime", ""));
            }
            u.more.put("identity", id);
            u.more.put("realName", realName);
            Store.sms.remove(phone);
            return ok(null);
        });
        r.app("cardInfo/search", q -> {
            Store.User u = q.user();
            String type = q.str("type", "");
            return ok(userCards(u.id, type));
        });
        r.app("cardInfo/offBinding", q -> {
            Store.User u = q.user();
            String code = q.str("cardCode", "");
            boolean gone = cards().removeIf(c -> c.get("userId").equals(u.id) && c.get("cardCode").equals(code));
            return gone ? ok(null) : err(1001, "未找到该卡");
        });

        r.app("route/query", q -> {
            int type = q.num("type", 1), page = Math.max(1, q.num("pageNumber", 1)), size = Math.max(1, q.num("pageSize", 10));
            List<Object> all = new ArrayList<>();
            for (JsonElement e : Store.data("routes").getAsJsonArray())
                if (e.getAsJsonObject().get("type").getAsInt() == type) all.add(e);
            return ok(page(all, page, size));
        });
        r.app("route/province", q -> {
            List<Object> out = new ArrayList<>();
            for (JsonElement e : Store.data("regions").getAsJsonArray())
                out.add(obj("id", e.getAsJsonObject().get("id").getAsInt(), "areaName", e.getAsJsonObject().get("areaName").getAsString()));
            return ok(out);
        });
        r.app("route/city", q -> {
            for (JsonElement e : Store.data("regions").getAsJsonArray())
                if (e.getAsJsonObject().get("id").getAsInt() == q.num("parentId", -1)) return ok(e.getAsJsonObject().get("city"));
            return ok(new ArrayList<>());
        });
        r.app("route/order", q -> {
            Store.User u = q.user();
            JsonObject route = route(q.num("routId", -1));
            if (route == null) return err(1001, "通道不存在");
            double amount = q.dbl("amount", 0);
            if (amount < route.get("normMin").getAsDouble() || amount > route.get("normMax").getAsDouble())
                return err(1001, "单笔限额" + route.get("normMin").getAsString() + "-" + route.get("normMax").getAsString() + "元");
            if (route.get("isFree").getAsInt() != 0 && (!q.has("province") || !q.has("city"))) return err(1001, "请选择省份和城市");
            Map<String, Object> card = null;
            for (Map<String, Object> c : userCards(u.id, "02")) if (c.get("cardCode").equals(q.str("receCard"))) card = c;
            if (card == null) return err(1001, "收款信用卡不存在");
            List<Map<String, Object>> debit = userCards(u.id, "01");
            if (debit.isEmpty()) return err(1001, "请先添加到账卡");
            Map<String, Object> order = null;
            synchronized (orders()) {
                for (Map<String, Object> o : orders())
                    if (o.get("userId").equals(u.id) && "待支付".equals(o.get("states")) && o.get("routId").equals(route.get("id").getAsInt())
                            && o.get("receCard").equals(card.get("cardCode")) && (double) o.get("amount") == amount) order = o;
                if (order == null) {
                    double fee = money(amount * route.get("rate").getAsDouble() + route.get("fee").getAsDouble());
                    order = obj("id", Store.nextId("routeOrder"), "orderNo", "SK" + System.currentTimeMillis() + Store.RANDOM.nextInt(10),
                            "userId", u.id, "routId", route.get("id").getAsInt(), "subId", route.get("subId").getAsString(),
                            "states", "待支付", "amount", amount, "feetotal", fee, "factAmt", money(amount - fee),
                            "receCard", card.get("cardCode"), "toCard", debit.get(0).get("cardCode"),
                            "province", q.str("province", ""), "city", q.str("city", ""), "createTime", now());
                    orders().add(0, order);
                }
            }
            String sms = String.format("%06d", Store.RANDOM.nextInt(1000000));
            order.put("smsCode", sms);
            Store.sms.put((String) card.get("phone"), sms);
            return ok(obj("resultType", route.get("resultType").getAsInt(), "orderNo", order.get("orderNo"), "payUrl", ""));
        });
        // A matching SMS code alone marks the order 成功 here. No card is charged, nothing reaches
        // the debit card recorded as toCard, and bindUrl comes back empty.
        r.app("route/pay", q -> {
            Map<String, Object> order = null;
            for (Map<String, Object> o : orders()) if (o.get("orderNo").equals(q.str("orderNo"))) order = o;
            if (order == null) return err(1001, "订单不存在");
            if (!"待支付".equals(order.get("states"))) return err(1001, "订单已处理");
            if (!q.str("smsCode", "").equals(order.get("smsCode"))) return err(1001, "短信验证码错误");
            order.put("states", "成功");
            order.remove("smsCode");
            return ok(obj("isSign", "1", "bindUrl", ""));
        });
        r.app("repay/pageHistory", q -> {
            Store.User u = q.user();
            List<Object> mine = new ArrayList<>();
            synchronized (orders()) {
                for (Map<String, Object> o : orders()) if (o.get("userId").equals(u.id)) mine.add(o);
            }
            return ok(page(mine, Math.max(1, q.num("pageNumber", 1)), Math.max(1, q.num("pageSize", 1000))));
        });
        r.app("bankLimit/query", q -> {
            List<Object> out = new ArrayList<>();
            for (JsonElement e : Store.data("bank_limits").getAsJsonArray()) {
                JsonObject l = e.getAsJsonObject();
                if (l.get("subId").getAsString().equals(q.str("subId")) && l.get("type").getAsString().equals(q.str("type", "0")))
                    out.add(obj("bankstr", l.get("bankstr").getAsString(), "singleLimit", l.get("singleLimit").getAsString(),
                            "dayLimit", l.get("dayLimit").getAsString(), "monthLimit", l.get("monthLimit").getAsString(), "type", 1));
            }
            return ok(out);
        });

        r.app("userAccount/balance", q -> ok(balance(q.user())));
        r.app("userAccount/hasSetPassword", q -> {
            Store.User u = Store.user(q);
            return ok(obj("ispass", u != null && u.more.containsKey("payPassword")));
        });
        r.app("userAccount/updatePayPassword", q -> {
            Store.User u = q.user();
            String pw = q.str("newPassword", "");
            if (!u.phone.equals(q.str("phone"))) return err(1001, "请输入注册手机号");
            if (!q.str("verificationCode", "").equals(Store.lastSms(u.phone))) return err(1001, "验证码错误");
            if (!pw.matches("\\d{6}")) return err(1001, "支付密码为6位数字");
            if (!pw.equals(q.str("repeatPassword"))) return err(1001, "两次输入的密码不一致");
            u.more.put("payPassword", hash(u, pw));
            Store.sms.remove(u.phone);
            return ok(null);
        });
        // The withdrawal is booked as 提现成功 at once by taking the amount off the balance. No
        // transfer to a bank card is made here.
        r.app("userAccount/withdraw", q -> {
            Store.User u = q.user();
            double amount = q.dbl("amount", 0);
            Object pw = u.more.get("payPassword");
            if (pw == null) return err(1001, "请先设置支付密码");
            if (!pw.equals(hash(u, q.str("passWord", "")))) return err(1001, "支付密码错误");
            if (amount <= 0 || amount % 100 != 0) return err(1001, "提现金额须为100的倍数");
            JsonObject cfg = Store.data("withdraw_fee").getAsJsonObject();
            double fee = money(amount * cfg.get("rate").getAsDouble() + cfg.get("fee").getAsDouble());
            synchronized (u) {
                if (amount > u.balance) return err(1001, "余额不足");
                u.balance = money(u.balance - amount);
            }
            ledger().add(0, obj("userId", u.id, "orderNo", "TX" + Store.nextId("withdraw"), "createTime", now(),
                    "amount", plain(amount), "handlingFee", plain(fee), "desc", "提现成功", "status", 1));
            return ok(balance(u));
        });
        r.app("userAccount/withDrawRecord", q -> {
            Store.User u = q.user();
            String status = q.str("status", "");
            List<Object> mine = new ArrayList<>();
            synchronized (ledger()) {
                for (Map<String, Object> l : ledger())
                    if (l.get("userId").equals(u.id) && (status.isEmpty() || status.equals(String.valueOf(l.get("status"))))) mine.add(l);
            }
            return ok(page(mine, Math.max(1, q.num("pageNumber", 1)), Math.max(1, q.num("pageSize", 10))));
        });

        r.app("redpack/details", q -> {
            Store.User u = q.user();
            List<Object> free = new ArrayList<>(), vip = new ArrayList<>();
            for (JsonElement e : Store.data("redpacks").getAsJsonArray()) {
                JsonObject p = e.getAsJsonObject();
                if (claimed(u).contains(p.get("redpackId").getAsInt())) continue;
                (p.get("vip").getAsBoolean() ? vip : free).add(obj("redpackId", p.get("redpackId").getAsInt(), "receAmt", p.get("receAmt").getAsString()));
            }
            if (!free.isEmpty()) return ok(obj("userId", u.id, "status", "1", "drawList", free));
            if (!vip.isEmpty()) return ok(obj("userId", u.id, "status", "2", "drawList", isVip(u) ? vip : null));
            return ok(obj("userId", u.id, "status", "0", "drawList", new ArrayList<>()));
        });
        r.app("redpack/receive", q -> {
            Store.User u = q.user();
            List<Integer> ids = new ArrayList<>();
            double sum = 0;
            for (JsonElement e : new JsonParser().parse(q.str("drawList", "[]")).getAsJsonArray()) {
                int id = e.getAsJsonObject().get("redpackId").getAsInt();
                JsonObject p = null;
                for (JsonElement x : Store.data("redpacks").getAsJsonArray())
                    if (x.getAsJsonObject().get("redpackId").getAsInt() == id) p = x.getAsJsonObject();
                if (p == null || claimed(u).contains(id) || ids.contains(id)) return err(1001, "红包已领取");
                if (p.get("vip").getAsBoolean() && !isVip(u)) return err(1001, "开通VIP后可领取");
                ids.add(id);
                sum += p.get("receAmt").getAsDouble();
            }
            synchronized (u) {
                if (ids.stream().anyMatch(claimed(u)::contains)) return err(1001, "红包已领取");
                claimed(u).addAll(ids);
                u.balance = money(u.balance + sum);
            }
            ledger().add(0, obj("userId", u.id, "orderNo", "HB" + Store.nextId("redpack"), "createTime", now(),
                    "amount", plain(sum), "handlingFee", "0", "desc", "红包入账", "status", 0));
            return ok(obj("receAmt", plain(sum)));
        });
        r.app("credit/query", q -> {
            q.user();
            Map<String, Object> links = obj();
            for (JsonElement e : Store.data("credit_pages").getAsJsonArray())
                links.put(e.getAsJsonObject().get("key").getAsString() + "URL", "https://app.service.example/h5/credit?page=" + e.getAsJsonObject().get("key").getAsString());
            return ok(links);
        });
        r.path("/h5/credit", q -> {
            for (JsonElement e : Store.data("credit_pages").getAsJsonArray()) {
                JsonObject p = e.getAsJsonObject();
                if (p.get("key").getAsString().equals(q.str("page", "")))
                    return "<html><head><title>" + p.get("title").getAsString() + "</title></head><body>" + p.get("content").getAsString() + "</body></html>";
            }
            return "<html><body>页面不存在</body></html>";
        });
    }

    static List<Map<String, Object>> cards() { return Store.list("cards"); }

    static List<Map<String, Object>> orders() { return Store.list("routeOrders"); }

    static List<Map<String, Object>> ledger() { return Store.list("ledger"); }

    /** The user's cards of a type, "02" taking the credit cards typed "03" too. */
    static List<Map<String, Object>> userCards(long userId, String type) {
        List<Map<String, Object>> out = new ArrayList<>();
        synchronized (cards()) {
            for (Map<String, Object> c : cards())
                if (c.get("userId").equals(userId) && (c.get("type").equals(type) || type.equals("02") && c.get("type").equals("03"))) out.add(c);
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    private static List<Integer> claimed(Store.User u) {
        return (List<Integer>) u.more.computeIfAbsent("redpacksClaimed", k -> new ArrayList<Integer>());
    }

    /** VIP as the VIP area records it on the user (a paid level). */
    private static boolean isVip(Store.User u) {
        return ((Number) u.more.getOrDefault("levelId", 0L)).longValue() != 0;
    }

    private static Object balance(Store.User u) {
        JsonObject cfg = Store.data("withdraw_fee").getAsJsonObject();
        double income = 0;
        synchronized (ledger()) {
            for (Map<String, Object> l : ledger())
                if (l.get("userId").equals(u.id) && l.get("status").equals(0)) income += Double.parseDouble((String) l.get("amount"));
        }
        return obj("balance", plain(u.balance), "rate", cfg.get("rate").getAsString(), "fee", cfg.get("fee").getAsString(),
                "available", plain(u.balance), "income", plain(income));
    }

    private static JsonObject route(int id) {
        for (JsonElement e : Store.data("routes").getAsJsonArray())
            if (e.getAsJsonObject().get("id").getAsInt() == id && e.getAsJsonObject().get("type").getAsInt() == 1) return e.getAsJsonObject();
        return null;
    }

    /** A Spring-style page of items. */
    static Object page(List<Object> all, int page, int size) {
        int from = Math.min(all.size(), (page - 1) * size), to = Math.min(all.size(), from + size);
        return obj("content", new ArrayList<>(all.subList(from, to)), "total", all.size(), "totalPages", (all.size() + size - 1) / size,
                "pageNumber", page, "pageSize", size, "pageable", obj("pageNumber", page, "pageSize", size, "orders", new ArrayList<>()));
    }

    /** The bank of a card: by its BIN, else by the name typed, else an unknown bank. */
    private static Map<String, Object> bank(String code, String typed) {
        for (JsonElement e : Store.data("banks").getAsJsonArray())
            for (JsonElement bin : e.getAsJsonObject().getAsJsonArray("bins"))
                if (code.startsWith(bin.getAsString())) return obj("code", e.getAsJsonObject().get("code").getAsString(), "name", e.getAsJsonObject().get("name").getAsString());
        for (JsonElement e : Store.data("banks").getAsJsonArray()) {
            String name = e.getAsJsonObject().get("name").getAsString();
            if (!typed.isEmpty() && (typed.contains(name.substring(0, 2)))) return obj("code", e.getAsJsonObject().get("code").getAsString(), "name", name);
        }
        return obj("code", "OTHER", "name", typed.isEmpty() ? "银行卡" : typed);
    }

    static boolean luhn(String n) {
        if (!n.matches("\\d{12,19}")) return false;
        int sum = 0;
        for (int i = 0; i < n.length(); i++) {
            int d = n.charAt(n.length() - 1 - i) - '0';
            if (i % 2 == 1) d = d * 2 > 9 ? d * 2 - 9 : d * 2;
            sum += d;
        }
        return sum % 10 == 0;
    }

    static boolean idOk(String id) {
        if (id.matches("\\d{15}")) return true;
        if (!id.matches("\\d{17}[\\dXx]")) return false;
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (id.charAt(i) - '0') * w[i];
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }

    /** Face likeness of two base64 images, 0..100: how close their grey levels are, pixel by pixel (equal or not, when not decodable). */
    private static double similarity(String a, String b) {
        try {
            BufferedImage x = ImageIO.read(new ByteArrayInputStream(Base64.getMimeDecoder().decode(a)));
            BufferedImage y = ImageIO.read(new ByteArrayInputStream(Base64.getMimeDecoder().decode(b)));
            if (x == null || y == null) return a.equals(b) ? 100 : 0;
            if (x.getWidth() != y.getWidth() || x.getHeight() != y.getHeight()) return 0;
            double diff = 0;
            for (int i = 0; i < x.getWidth(); i++)
                for (int j = 0; j < x.getHeight(); j++) diff += Math.abs(grey(x.getRGB(i, j)) - grey(y.getRGB(i, j)));
            return Math.round(1000 - diff * 1000 / (255.0 * x.getWidth() * x.getHeight())) / 10.0;
        } catch (Exception e) {
            return 0;
        }
    }

    private static int grey(int rgb) { return ((rgb >> 16 & 255) + (rgb >> 8 & 255) + (rgb & 255)) / 3; }

    private static String hash(Store.User u, String pw) throws Exception {
        byte[] d = MessageDigest.getInstance("SHA-256").digest((u.id + ":" + pw).getBytes(StandardCharsets.UTF_8));
        return Base64.getEncoder().encodeToString(d);
    }

    private static double money(double v) { return BigDecimal.valueOf(v).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue(); }

    private static String plain(double v) { return BigDecimal.valueOf(money(v)).stripTrailingZeros().toPlainString(); }

    private static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }
}
