// Replacement for the platform's server: answers the app's endpoints from data.json, changes kept in memory.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

/**
 * Routes are keyed by the path after "/BoxApp/" (API calls) or by the whole path (other pages).
 * Any *.png / *.jpg is a solid picture coloured by its path; *.apk / *.skin a file made from its name.
 */
public class StubServer {

    /** Answers a request: byte[] and String go out as they are, anything else as JSON; null is 404. */
    public interface Route {
        Object answer(Req r) throws Exception;
    }

    public static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    public final Map<String, Route> routes = new HashMap<>();
    private final JsonObject data;
    private HttpServer http;
    /** The port the app's proxy setting names: a front to the HTTP server that also answers CONNECT for https hosts. */
    private ServerSocket front;
    private SSLContext tls;
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "stub-server");
        t.setDaemon(true);
        return t;
    });

    private StubServer(JsonObject data) {
        this.data = data;
    }

    public static StubServer start(int port) throws IOException {
        JsonObject data;
        try (Reader in = new InputStreamReader(new FileInputStream(System.getProperty("stub.data", "stubs/server/data.json")), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(in).getAsJsonObject();
        }
        data.add("codes", new JsonObject());
        StubServer s = new StubServer(data);
        BoxArea.register(s);
        HomeArea.register(s);
        UserArea.register(s);
        TaskArea.register(s);
        RebateArea.register(s);
        VoucherArea.register(s);
        MouthCardArea.register(s);
        GameArea.register(s);
        TradeArea.register(s);
        s.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        s.http.createContext("/", s::handle);
        s.http.setExecutor(s.pool);
        s.http.start();
        s.front = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        s.pool.execute(s::accept);
        return s;
    }

    public int port() {
        return front.getLocalPort();
    }

    /** Points this JVM's http and https proxy at this server and trusts its certificate, as runs and tests do. */
    public void proxyThisJvm() {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port()));
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(port()));
        System.setProperty("javax.net.ssl.trustStore", "stubs/server/app.example.jks");
    }

    public void stop() {
        http.stop(0);
        try {
            front.close();
        } catch (IOException ignored) {
        }
    }

    /** Passes each connection to the HTTP server; after CONNECT the tunnel speaks TLS as app.example (key in app.example.jks). */
    private void accept() {
        try {
            KeyStore keys = KeyStore.getInstance("JKS");
            try (InputStream in = new FileInputStream("stubs/server/app.example.jks")) {
                keys.load(in, "stubpass".toCharArray());
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keys, "stubpass".toCharArray());
            tls = SSLContext.getInstance("TLS");
            tls.init(kmf.getKeyManagers(), null, null);
            while (true) {
                Socket client = front.accept();
                pool.execute(() -> connect(client));
            }
        } catch (Exception e) {
            if (!front.isClosed()) e.printStackTrace();
        }
    }

    private void connect(Socket client) {
        try {
            // the request line and headers, up to the blank line
            StringBuilder head = new StringBuilder();
            InputStream in = client.getInputStream();
            for (int b, ends = 0; ends < 2 && (b = in.read()) >= 0; ) {
                head.append((char) b);
                ends = b == '\n' ? ends + 1 : b == '\r' ? ends : 0;
            }
            Socket server = new Socket(InetAddress.getLoopbackAddress(), http.getAddress().getPort());
            if (head.toString().startsWith("CONNECT ")) {
                client.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                client = tls.getSocketFactory().createSocket(client, null, client.getPort(), true);
                ((SSLSocket) client).setUseClientMode(false);
            } else {
                server.getOutputStream().write(head.toString().getBytes(StandardCharsets.ISO_8859_1));
            }
            pipe(client, server);
            pipe(server, client);
        } catch (IOException e) {
            // the server stopped: the client sees its connection closed
            try {
                client.close();
            } catch (IOException ignored) {
            }
        }
    }

    private void pipe(Socket from, Socket to) {
        pool.execute(() -> {
            try (Socket a = from; Socket b = to) {
                byte[] buf = new byte[8192];
                for (int n; (n = a.getInputStream().read(buf)) > 0; ) b.getOutputStream().write(buf, 0, n);
            } catch (IOException ignored) {
            }
        });
    }

    /** The live data: routes read and change it, tests may adjust it. */
    public JsonObject data() {
        return data;
    }

    public void route(String key, Route route) {
        routes.put(key, route);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            URI uri = ex.getRequestURI();
            String path = uri.getPath().trim();
            String host = uri.getHost() != null ? uri.getHost() : ex.getRequestHeaders().getFirst("Host");
            Req r = new Req(ex.getRequestMethod(), host, path, uri.getRawQuery(),
                    ex.getRequestHeaders().getFirst("Content-Type"), readAll(ex.getRequestBody()));
            System.out.println(r.method + " " + path + r);
            Route route = routes.get(path.startsWith("/BoxApp/") ? path.substring(8) : path);
            Object out;
            if (route != null) {
                synchronized (this) {
                    out = route.answer(r);
                }
            } else {
                out = file(path);
            }
            if (out == null) {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            } else if (out instanceof byte[]) {
                send(ex, 200, path.endsWith(".png") || path.endsWith(".jpg") ? "image/png" : "application/octet-stream", (byte[]) out);
            } else if (out instanceof String) {
                send(ex, 200, "text/html; charset=utf-8", ((String) out).getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 200, "application/json; charset=utf-8", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        ex.getResponseBody().write(body);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** Pictures and downloads on any host. */
    static byte[] file(String path) throws IOException {
        if (path.endsWith(".png") || path.endsWith(".jpg")) {
            BufferedImage img = new BufferedImage(120, 120, BufferedImage.TYPE_INT_RGB);
            int[] pixels = new int[120 * 120];
            java.util.Arrays.fill(pixels, Color.HSBtoRGB((path.hashCode() & 0xffff) / 65536f, 0.55f, 0.9f));
            img.setRGB(0, 0, 120, 120, pixels, 0, 120);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        }
        if (path.endsWith(".apk") || path.endsWith(".skin")) {
            byte[] b = new byte[300 * 1024 + (path.hashCode() & 0x7fffffff) % (200 * 1024)];
            new Random(path.hashCode()).nextBytes(b);
            return b;
        }
        return null;
    }

    // ---- helpers for the areas ----

    /** Seeded, so the same steps get the same SMS codes in every run and a run can be replayed with a printed code. */
    private final Random sms = new Random(20240501);

    /** Makes a 6-digit code for key, keeps it under "codes" and prints it as the SMS sent to phone. */
    public void sendSms(String key, String phone) {
        String code = String.format("%06d", sms.nextInt(1000000));
        data.getAsJsonObject("codes").addProperty(key, code);
        System.out.println("SMS to " + phone + ": 验证码 " + code);
    }

    /** Whether yzm is the code kept for key; a matching code is used up. */
    public boolean takeSms(String key, String yzm) {
        JsonObject codes = data.getAsJsonObject("codes");
        if (!codes.has(key) || !codes.get(key).getAsString().equals(yzm)) return false;
        codes.remove(key);
        return true;
    }

    public JsonArray games() {
        return data.getAsJsonArray("games");
    }

    public JsonObject game(String id) {
        return find(games(), "id", id);
    }

    public JsonObject user(String uid) {
        return find(data.getAsJsonArray("users"), "uid", uid);
    }

    public JsonObject userByLogin(String login) {
        return find(data.getAsJsonArray("users"), "user_login", login);
    }

    /** The first object of arr whose key has this string value, or null. */
    public static JsonObject find(JsonArray arr, String key, String value) {
        for (JsonElement e : arr) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(key) && o.get(key).getAsString().equals(value)) return o;
        }
        return null;
    }

    public static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    /** {now_page, total_page, lists}: page (from 1, "" = 1) of size items; total_page is at least 1. */
    public static JsonObject page(Iterable<JsonElement> all, String page, int size) {
        List<JsonElement> list = new ArrayList<>();
        all.forEach(list::add);
        int p = page.matches("\\d+") ? Math.max(1, Integer.parseInt(page)) : 1;
        JsonArray lists = new JsonArray();
        for (int i = (p - 1) * size; i < Math.min(list.size(), p * size); i++) lists.add(list.get(i));
        return obj("now_page", p, "total_page", Math.max(1, (list.size() + size - 1) / size), "lists", lists);
    }

    /** A new object of pairs; values go through Gson (null values are left out when sent). */
    public static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    /** Copy of some members; "to:from" renames. */
    public static JsonObject pick(JsonObject src, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) {
            String[] p = k.split(":");
            String from = p[p.length - 1];
            if (src.has(from)) o.add(p[0], src.get(from));
        }
        return o;
    }

    /** The common answer {a, b, c}. */
    public static JsonObject abc(String a, String b, Object c) {
        return obj("a", a, "b", b, "c", c);
    }
}
