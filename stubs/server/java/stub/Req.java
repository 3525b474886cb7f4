package stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsExchange;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** One request to the stub server: its route key and its parameters from query, form, multipart and JSON body. */
public final class Req {
    public final String path, key, method;
    public final boolean app, php;
    /** All parameters; keys are case-insensitive. JSON objects and arrays are kept as their JSON text. */
    public final Map<String, String> params = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    /** Multipart file parts by field name. */
    public final Map<String, byte[]> files = new HashMap<>();
    /** The JSON body, if it was a JSON object. */
    public JsonObject json;

    Req(HttpExchange ex) throws IOException {
        path = ex.getRequestURI().getPath();
        method = ex.getRequestMethod();
        form(ex.getRequestURI().getRawQuery());
        byte[] body = read(ex.getRequestBody());
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (type.startsWith("multipart/")) {
            multipart(body, type.replaceAll(".*boundary=\"?([^\";]+).*", "$1"));
        } else if (text.startsWith("{")) {
            json = new JsonParser().parse(text).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : json.entrySet()) {
                JsonElement v = e.getValue();
                if (!v.isJsonNull()) params.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
            }
        } else {
            form(text);
        }
        String token = ex.getRequestHeaders().getFirst("token");
        if (token != null && !params.containsKey("token")) params.put("token", token);
        app = path.startsWith("/app/");
        php = path.equals("/app.php");
        key = app ? path.substring(5) : php ? str("c") + "/" + str("a") : path;
        Store.map("scheme").put(key, ex instanceof HttpsExchange ? "https" : "http");
    }

    /** The parameter, or null. */
    public String str(String name) { return params.get(name); }

    /** The parameter, or def when absent or empty. */
    public String str(String name, String def) {
        String v = params.get(name);
        return v == null || v.isEmpty() ? def : v;
    }

    /** The first present, non-empty parameter of these synonyms, or null. */
    public String any(String... names) {
        for (String n : names) if (str(n, null) != null) return str(n);
        return null;
    }

    public boolean has(String name) { return str(name, null) != null; }

    public int num(String name, int def) { return (int) dbl(name, def); }

    public long lng(String name, long def) { return (long) dbl(name, def); }

    public double dbl(String name, double def) {
        try { return Double.parseDouble(str(name, "").trim()); } catch (NumberFormatException e) { return def; }
    }

    /** The current user (token for app.php, userId for /app); stops with "登录已过期" (code 105) / "用户不存在" if none. */
    public Store.User user() {
        Store.User u = Store.user(this);
        if (u == null) throw new Routes.Stop(php ? Routes.phpErr(105, "登录已过期") : Routes.err(1001, "用户不存在"));
        return u;
    }

    private void form(String s) throws UnsupportedEncodingException {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) params.put(URLDecoder.decode(pair.substring(0, i), "UTF-8"), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
        }
    }

    private void multipart(byte[] body, String boundary) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        Pattern name = Pattern.compile("name=\"([^\"]*)\"(; *filename=\"([^\"]*)\")?");
        for (String part : all.split("--" + Pattern.quote(boundary))) {
            int i = part.indexOf("\r\n\r\n");
            if (i < 0) continue;
            Matcher m = name.matcher(part.substring(0, i));
            if (!m.find()) continue;
            String value = part.substring(i + 4, Math.max(i + 4, part.length() - 2));
            byte[] bytes = value.getBytes(StandardCharsets.ISO_8859_1);
            if (m.group(2) != null) files.put(m.group(1), bytes);
            else params.put(m.group(1), new String(bytes, StandardCharsets.UTF_8));
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
