package stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.concurrent.Executors;
import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the app's backends: HTTP on 127.0.0.1:80 and HTTPS on 127.0.0.1:443 (key target/stub.p12 made by
 * stubs/server/certs.sh). The app reaches it through stubs/server/hosts and target/trust.p12 (surefire's argLine).
 * Started once per JVM; when another class loader (another Robolectric sandbox) calls start(), its routes and
 * Store take over.
 */
public final class StubServer {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final Routes ROUTES = new Routes();
    // the catalogue's pictures: one colour each, taken from the path; posters are upright (3:5)
    private static final int[] COLOURS = {0x90CAF9, 0xA5D6A7, 0xFFE082, 0xCE93D8, 0x80CBC4, 0xFFAB91};
    private static boolean started;

    private static byte[] png(int rgb, int height) throws IOException {
        BufferedImage image = new BufferedImage(120, height, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < 120; x++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    static {
        UserApi.register(ROUTES);
        OrderApi.register(ROUTES);
        MyApi.register(ROUTES);
        SearchApi.register(ROUTES);
        ArticleApi.register(ROUTES);
        AttendApi.register(ROUTES);
        HomeApi.register(ROUTES);
        JdApi.register(ROUTES);
        RepayApi.register(ROUTES);
        MallApi.register(ROUTES);
        VipApi.register(ROUTES);
        CardApi.register(ROUTES);
        CreditCardApi.register(ROUTES);
    }

    public static synchronized void start() {
        // each Robolectric sandbox has its own StubServer class and Store: the servers answer from the latest caller's
        if (started && System.getProperties().get("stub.owner") == ROUTES) return;
        try {
            synchronized (System.class) {
                HttpServer[] servers = (HttpServer[]) System.getProperties().get("stub.servers");
                boolean fresh = servers == null;
                if (fresh) {
                    KeyStore ks = KeyStore.getInstance("PKCS12");
                    try (InputStream in = new FileInputStream("target/stub.p12")) { ks.load(in, "changeit".toCharArray()); }
                    KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
                    kmf.init(ks, "changeit".toCharArray());
                    SSLContext ssl = SSLContext.getInstance("TLS");
                    ssl.init(kmf.getKeyManagers(), null, null);
                    servers = bind(ssl);
                    System.getProperties().put("stub.servers", servers);
                } else {
                    for (HttpServer s : servers) s.removeContext("/");
                }
                for (HttpServer s : servers) s.createContext("/", StubServer::handle);
                System.getProperties().put("stub.owner", ROUTES);
                for (HttpServer s : fresh ? servers : new HttpServer[0]) {
                    s.setExecutor(Executors.newFixedThreadPool(4, r -> { Thread t = new Thread(r, "stub"); t.setDaemon(true); return t; }));
                    s.start();
                }
            }
            started = true;
        } catch (Exception e) {
            throw new IllegalStateException("stub server: " + e, e);
        }
    }

    // the first loopback address whose ports 80 and 443 are free (another JVM may hold 127.0.0.1), written into
    // target/hosts (the JVM's jdk.net.hosts.file) for every host of stubs/server/hosts
    private static HttpServer[] bind(SSLContext ssl) throws Exception {
        for (int i = 1; ; i++) {
            String ip = "127.0.0." + i;
            HttpServer http = null;
            try {
                http = HttpServer.create(new InetSocketAddress(ip, 80), 0);
                HttpsServer https = HttpsServer.create(new InetSocketAddress(ip, 443), 0);
                https.setHttpsConfigurator(new HttpsConfigurator(ssl));
                String hosts = new String(Files.readAllBytes(Paths.get("stubs/server/hosts")), StandardCharsets.UTF_8);
                Files.write(Paths.get("target/hosts"), hosts.replace("127.0.0.1", ip).getBytes(StandardCharsets.UTF_8));
                return new HttpServer[] {http, https};
            } catch (BindException e) {
                if (http != null) http.stop(0);
                if (i == 50) throw e;
            }
        }
    }

    private static void handle(HttpExchange ex) {
        try {
            String path = ex.getRequestURI().getPath();
            byte[] out;
            String type = "application/json; charset=utf-8";
            int status = 200;
            if (path.startsWith("/app/") || path.equals("/app.php") || ROUTES.other.containsKey(path)) {
                Object body;
                try {
                    body = ROUTES.answer(new Req(ex));
                } catch (RuntimeException e) {
                    body = path.equals("/app.php") ? Routes.phpErr(1, "bad request " + e) : Routes.err(1001, "bad request " + e);
                }
                if ("drop".equals(body)) return; // closed with no answer: the client's request fails
                if ("500".equals(body)) status = 500; // a test's server error
                out = (body instanceof String ? (String) body : GSON.toJson(body)).getBytes(StandardCharsets.UTF_8);
                if (body instanceof String && ((String) body).startsWith("<")) type = "text/html; charset=utf-8";
            } else {
                out = png(COLOURS[Math.floorMod(path.hashCode(), COLOURS.length)], path.contains("/poster/") ? 200 : 120);
                type = "image/png";
            }
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(status, out.length);
            try (OutputStream os = ex.getResponseBody()) { os.write(out); }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            ex.close();
        }
    }
}
