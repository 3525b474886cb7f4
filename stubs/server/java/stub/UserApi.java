package stub;

import static stub.Routes.obj;
import static stub.Routes.phpErr;
import static stub.Routes.phpOk;

/** Sign-in stand-in (app.php family): SMS code, register, log-in, password reset. */
final class UserApi {
    static void register(Routes r) {
        r.php("User/sendSms", q -> {
            String phone = q.str("phone", "");
            if (phone.isEmpty()) return phpErr(1, "请输入手机号");
            Store.sms.put(phone, String.format("%06d", Store.RANDOM.nextInt(1000000)));
            return phpOk("发送成功", null);
        });
        r.php("User/register", q -> {
            String phone = q.str("phone", ""), invite = q.str("invite_code", "");
            if (!smsOk(q)) return phpErr(1, "验证码错误");
            if (Store.byPhone(phone) != null) return phpErr(1, "该手机号已注册");
            if (!q.has("password")) return phpErr(1, "请输入密码");
            Store.User inviter = invite.isEmpty() ? null : Store.byAuthCode(invite);
            if (!invite.isEmpty() && inviter == null) return phpErr(1, "邀请码不存在");
            Store.User u;
            synchronized (Store.class) {
                if (Store.byPhone(phone) != null) return phpErr(1, "该手机号已注册");
                u = Store.newUser(phone, q.str("password"), inviter == null ? 0 : inviter.id);
            }
            Store.sms.remove(phone);
            return phpOk("注册成功", signedIn(u));
        });
        r.php("User/login", q -> {
            Store.User u = Store.byPhone(q.str("phone", ""));
            if (u == null || !u.password.equals(q.str("password"))) return phpErr(1, "账号或密码错误");
            u.token = Store.newToken();
            return phpOk("登录成功", signedIn(u));
        });
        r.php("User/forgetPassword", q -> {
            Store.User u = Store.byPhone(q.str("phone", ""));
            if (!smsOk(q)) return phpErr(1, "验证码错误");
            if (u == null) return phpErr(1, "用户不存在");
            if (!q.has("password")) return phpErr(1, "请输入密码");
            u.password = q.str("password");
            Store.sms.remove(u.phone);
            return phpOk("密码修改成功", null);
        });
    }

    private static boolean smsOk(Req q) {
        String code = Store.lastSms(q.str("phone", ""));
        return code != null && code.equals(q.str("code"));
    }

    // rate: the percent of a goods' commission the user earns, by membership group
    private static Object signedIn(Store.User u) {
        return obj("token", u.token, "user_id", u.id, "phone", u.phone, "rate", MyApi.RATES[Integer.parseInt(MyApi.group(u))]);
    }
}
