package stub;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The stub server's routes and its reply shapes. Each area class registers its own in a static register(Routes). */
public final class Routes {
    public interface Handler { Object handle(Req q) throws Exception; }

    /** Thrown by a handler (or by Req.user()) to answer with body at once. */
    public static final class Stop extends RuntimeException {
        final Object body;
        public Stop(Object body) { super(null, null, false, false); this.body = body; }
    }

    final Map<String, Handler> app = new ConcurrentHashMap<>(), php = new ConcurrentHashMap<>(), other = new ConcurrentHashMap<>();

    /** /app/<key>, key "module/action" (e.g. "cardInfo/add"). */
    public void app(String key, Handler h) { app.put(key, h); }

    /** /app.php?c=C&a=a, key "C/a" (e.g. "User/getUserMsg"). */
    public void php(String key, Handler h) { php.put(key, h); }

    /** Any other exact path (e.g. "/api" of router.jd.com); the handler's object is the whole answer. */
    public void path(String path, Handler h) { other.put(path, h); }

    Object answer(Req q) {
        Object fail = Store.map("fail").get(q.key); // a test's failure: "drop" (no answer) or the body to answer
        if (fail != null) return fail;
        Handler h = q.php ? php.get(q.key) : q.app ? app.get(q.key) : other.get(q.key);
        if (h == null) return q.php ? phpErr(1, "unknown action " + q.key) : err(1001, "unknown path " + q.path);
        try {
            return h.handle(q);
        } catch (Stop s) {
            return s.body;
        } catch (Exception e) {
            e.printStackTrace();
            return q.php ? phpErr(1, String.valueOf(e)) : err(1001, String.valueOf(e));
        }
    }

    /** /app success: {respCode:1000, respMsg:"成功", data}. */
    public static Map<String, Object> ok(Object data) { return obj("respCode", 1000, "respMsg", "成功", "data", data); }

    /** /app error: {respCode, respMsg}. */
    public static Map<String, Object> err(int respCode, String respMsg) { return obj("respCode", respCode, "respMsg", respMsg); }

    /** /app error that still carries data. */
    public static Map<String, Object> err(int respCode, String respMsg, Object data) {
        Map<String, Object> m = err(respCode, respMsg);
        m.put("data", data);
        return m;
    }

    /** app.php success: {code:0, msg, data}. */
    public static Map<String, Object> phpOk(String msg, Object data) { return obj("code", 0, "msg", msg, "data", data); }

    /** app.php error: {code, msg} (105 = login expired). */
    public static Map<String, Object> phpErr(int code, String msg) { return obj("code", code, "msg", msg); }

    /** An ordered JSON object from key, value, key, value... */
    public static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }
}
