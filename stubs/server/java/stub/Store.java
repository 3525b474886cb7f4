package stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/** The stub server's in-memory state (what the app writes and reads back) and its catalogue (stubs/server/data/<name>.json). */
public final class Store {
    public static final class User {
        public long id;
        public String phone, password, token, nickname, authCode, avatar = "";
        public long invitedBy, created;
        public double balance;
        /** Further per-user fields an area keeps. */
        public final Map<String, Object> more = new ConcurrentHashMap<>();
    }

    public static final Map<Long, User> users = new ConcurrentHashMap<>();
    static final Map<String, String> sms = new ConcurrentHashMap<>();
    private static final Map<String, List<Object>> lists = new ConcurrentHashMap<>();
    private static final Map<String, Map<String, Object>> maps = new ConcurrentHashMap<>();
    private static final Map<String, AtomicLong> ids = new ConcurrentHashMap<>();
    static final SecureRandom RANDOM = new SecureRandom();
    private static final Map<String, JsonElement> DATA = new ConcurrentHashMap<>();

    /** Catalogue data an operator would enter: the file stubs/server/data/<name>.json. */
    public static JsonElement data(String name) {
        return DATA.computeIfAbsent(name, n -> {
            try (Reader r = new InputStreamReader(Store.class.getResourceAsStream("/" + n + ".json"), StandardCharsets.UTF_8)) {
                return new JsonParser().parse(r);
            } catch (Exception e) {
                throw new IllegalStateException(n + ".json: " + e, e);
            }
        });
    }

    /** A named list (created empty on first use); synchronize on it to iterate. */
    @SuppressWarnings("unchecked")
    public static <T> List<T> list(String name) {
        return (List<T>) lists.computeIfAbsent(name, k -> Collections.synchronizedList(new ArrayList<>()));
    }

    /** A named map (created empty on first use). */
    @SuppressWarnings("unchecked")
    public static <T> Map<String, T> map(String name) {
        return (Map<String, T>) maps.computeIfAbsent(name, k -> new ConcurrentHashMap<>());
    }

    /** The next id of a named sequence, from 1000 up. */
    public static long nextId(String seq) { return ids.computeIfAbsent(seq, k -> new AtomicLong(999)).incrementAndGet(); }

    /** The user a request names: token for app.php, userId for /app; null if none. */
    public static User user(Req q) {
        if (q.php) return byToken(q.str("token"));
        long id = q.lng("userId", -1);
        return users.get(id);
    }

    public static User byToken(String token) {
        if (token == null || token.isEmpty()) return null;
        for (User u : users.values()) if (token.equals(u.token)) return u;
        return null;
    }

    public static User byPhone(String phone) {
        for (User u : users.values()) if (u.phone.equals(phone)) return u;
        return null;
    }

    public static User byAuthCode(String code) {
        for (User u : users.values()) if (u.authCode.equalsIgnoreCase(code)) return u;
        return null;
    }

    public static synchronized User newUser(String phone, String password, long invitedBy) {
        User u = new User();
        u.id = nextId("user");
        u.phone = phone;
        u.password = password;
        u.nickname = phone.length() > 4 ? "用户" + phone.substring(phone.length() - 4) : phone;
        do u.authCode = Long.toString(60466176L + RANDOM.nextInt(2000000000), 36).toUpperCase(); while (byAuthCode(u.authCode) != null);
        u.invitedBy = invitedBy;
        u.created = System.currentTimeMillis();
        u.token = newToken();
        users.put(u.id, u);
        return u;
    }

    static String newToken() { return Long.toHexString(RANDOM.nextLong()) + Long.toHexString(RANDOM.nextLong()); }

    /** Test hook: the last SMS code sent to this phone. */
    public static String lastSms(String phone) { return sms.get(phone); }
}
