// Backend stand-in base: a small HTTP server on the JDK's HttpServer with routes, request parsing, JSON answers and an in-memory store read from a seed file.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.conscrypt.Conscrypt;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Routes by method and path pattern ("api/employee/{id}"), hands each handler a parsed request
 * (query, url-encoded form, multipart parts and files, JSON body) and writes what it returns as
 * JSON: a JsonElement or any object Gson can write, a String as a JSON string literal, null as an
 * empty body, a Raw as it is. Handlers run one at a time on the store, so they need no locking.
 */
public abstract class StubServer {

    /** An HTTP refusal with its status and JSON body. */
    public static class Fail extends RuntimeException {
        final int status;
        final JsonElement body;

        public Fail(int status, String message) {
            super(status + " " + message);
            this.status = status;
            this.body = obj("message", message);
        }
    }

    /** An answer written as given: status, content type and bytes. */
    public static class Raw {
        final int status;
        final String type;
        final byte[] body;
        final Map<String, String> headers = new HashMap<>();

        public Raw(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        static Raw html(String html) {
            return new Raw(200, "text/html; charset=utf-8", html.getBytes(UTF_8));
        }
    }

    public interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** One request: path parameters, query, form fields (url-encoded or multipart), files, JSON. */
    public static class Req {
        public final String method;
        public final String path;
        final Map<String, String> headers = new HashMap<>();
        final Map<String, String> params = new HashMap<>();
        final Map<String, List<String>> query = new LinkedHashMap<>();
        final Map<String, List<String>> form = new LinkedHashMap<>();
        final Map<String, byte[]> files = new LinkedHashMap<>();
        JsonElement json;

        Req(String method, String path) {
            this.method = method;
            this.path = path;
        }

        public String header(String name) {
            return headers.get(name.toLowerCase());
        }

        public String p(String name) {
            return params.get(name);
        }

        public int pi(String name) {
            return toInt(p(name), 404);
        }

        public String q(String name) {
            List<String> v = query.get(name);
            return v == null ? null : v.get(0);
        }

        public int qi(String name, int fallback) {
            return q(name) == null || q(name).isEmpty() ? fallback : toInt(q(name), 400);
        }

        /** A form field, or the same key of a JSON object body. */
        public String f(String name) {
            List<String> v = form.get(name);
            if (v != null) return v.get(0);
            if (json != null && json.isJsonObject() && json.getAsJsonObject().has(name)) {
                JsonElement e = json.getAsJsonObject().get(name);
                return e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
            }
            return null;
        }

        public List<String> fs(String name) {
            return form.getOrDefault(name, new ArrayList<>());
        }

        public int fi(String name) {
            return toInt(f(name), 400);
        }

        /** The form fields whose names start with the prefix, e.g. "expertise[". */
        public Map<String, String> fields(String prefix) {
            Map<String, String> out = new LinkedHashMap<>();
            form.forEach((k, v) -> { if (k.startsWith(prefix)) out.put(k, v.get(0)); });
            return out;
        }

        private static int toInt(String s, int status) {
            try {
                return Integer.parseInt(s.trim());
            } catch (RuntimeException e) {
                throw new Fail(status, "not a number: " + s);
            }
        }
    }

    private static class Route {
        final String method;
        final Pattern pattern;
        final List<String> names = new ArrayList<>();
        final Handler handler;

        Route(String method, String path, Handler handler) {
            this.method = method;
            this.handler = handler;
            StringBuilder regex = new StringBuilder("/");
            Matcher m = Pattern.compile("\\{(\\w+)\\}").matcher(path);
            int at = 0;
            while (m.find()) {
                regex.append(Pattern.quote(path.substring(at, m.start()))).append("([^/]+?)");
                names.add(m.group(1));
                at = m.end();
            }
            regex.append(Pattern.quote(path.substring(at)));
            pattern = Pattern.compile(regex.toString());
        }
    }

    protected final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    /** The store: the seed file's collections, changed in place by the handlers. */
    protected final JsonObject db;
    private final List<Route> routes = new ArrayList<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final AtomicInteger busy = new AtomicInteger();
    private volatile long lastCall;
    private HttpServer server;
    private boolean linked;
    protected int port;
    /**
     * Serves https with the certificate of localhost.p12 (beside this file), which the test JVM
     * trusts as a device trusts a real server's: surefire's javax.net.ssl.trustStore is that file.
     */
    protected boolean https;

    protected StubServer(String seed) {
        try (Reader in = new InputStreamReader(StubServer.class.getResourceAsStream(seed), UTF_8)) {
            db = JsonParser.parseReader(in).getAsJsonObject();
        } catch (IOException | NullPointerException e) {
            throw new IllegalStateException("seed " + seed + " not on the classpath", e);
        }
        on("GET", "files/{name}", r -> {
            byte[] data = uploads.get(r.p("name"));
            return new Raw(200, "image/png", data != null ? data : placeholder(r.p("name")));
        });
    }

    public void start(int port) throws IOException {
        this.port = port;
        if (!linked) link(db);
        linked = true;
        InetSocketAddress address = new InetSocketAddress("localhost", port);
        server = https ? httpsServer(address) : HttpServer.create(address, 0);
        server.createContext("/", this::exchange);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
    }

    private static HttpServer httpsServer(InetSocketAddress address) throws IOException {
        char[] password = "stubserver".toCharArray();
        try (InputStream in = StubServer.class.getResourceAsStream("localhost.p12")) {
            KeyStore keys = KeyStore.getInstance("PKCS12");
            keys.load(in, password);
            KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keyManagers.init(keys, password);
            // Conscrypt, which Robolectric puts first among the JVM's providers (the JDK's own TLS
            // fails there), also before a test has started it
            SSLContext tls = SSLContext.getInstance("TLS", Conscrypt.newProvider());
            tls.init(keyManagers.getKeyManagers(), null, null);
            HttpsServer server = HttpsServer.create(address, 0);
            server.setHttpsConfigurator(new HttpsConfigurator(tls));
            return server;
        } catch (GeneralSecurityException e) {
            throw new IOException("no certificate for https", e);
        }
    }

    public void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    /** The base URL, ending in "/". */
    public String url() {
        return (https ? "https" : "http") + "://localhost:" + port + "/";
    }

    /** True when no request is running and none came in the last quietMillis. */
    public boolean idle(long quietMillis) {
        return busy.get() == 0 && System.currentTimeMillis() - lastCall >= quietMillis;
    }

    protected void on(String method, String path, Handler handler) {
        routes.add(new Route(method, path, handler));
    }

    private void exchange(HttpExchange ex) throws IOException {
        busy.incrementAndGet();
        Object out;
        try {
            Req r = parse(ex);
            Route route = null;
            for (Route candidate : routes) {
                Matcher m = candidate.pattern.matcher(r.path);
                if (candidate.method.equals(r.method) && m.matches()) {
                    for (int i = 0; i < candidate.names.size(); i++) {
                        r.params.put(candidate.names.get(i), URLDecoder.decode(m.group(i + 1), UTF_8));
                    }
                    route = candidate;
                    break;
                }
            }
            if (route == null) throw new Fail(404, "no route for " + r.method + " " + r.path);
            synchronized (this) {
                out = route.handler.handle(r);
            }
        } catch (Fail f) {
            out = new Raw(f.status, "application/json; charset=utf-8", gson.toJson(f.body).getBytes(UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            out = new Raw(500, "text/plain", String.valueOf(e).getBytes(UTF_8));
        }
        try {
            Raw raw = out instanceof Raw ? (Raw) out : out == null ? new Raw(200, null, new byte[0])
                    : new Raw(200, "application/json; charset=utf-8", gson.toJson(out).getBytes(UTF_8));
            if (raw.type != null) ex.getResponseHeaders().set("Content-Type", raw.type);
            raw.headers.forEach((k, v) -> ex.getResponseHeaders().set(k, v));
            ex.sendResponseHeaders(raw.status, raw.body.length == 0 ? -1 : raw.body.length);
            if (raw.body.length > 0) {
                try (OutputStream os = ex.getResponseBody()) {
                    os.write(raw.body);
                }
            }
        } finally {
            ex.close();
            lastCall = System.currentTimeMillis();
            busy.decrementAndGet();
        }
    }

    private static Req parse(HttpExchange ex) throws IOException {
        Req r = new Req(ex.getRequestMethod(), ex.getRequestURI().getPath().replaceAll("/{2,}", "/"));
        ex.getRequestHeaders().forEach((k, v) -> r.headers.put(k.toLowerCase(), v.get(0)));
        decodeForm(ex.getRequestURI().getRawQuery(), r.query);
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = r.header("Content-Type") == null ? "" : r.header("Content-Type");
        if (type.startsWith("application/x-www-form-urlencoded")) {
            decodeForm(new String(body, UTF_8), r.form);
        } else if (type.startsWith("multipart/")) {
            String boundary = type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
            for (String part : new String(body, ISO_8859_1).split(Pattern.quote("--" + boundary))) {
                int split = part.indexOf("\r\n\r\n");
                Matcher name = Pattern.compile("[; ]name=\"([^\"]*)\"").matcher(part);
                if (split < 0 || !name.find() || name.start() > split) continue;
                String head = part.substring(0, split);
                String data = part.substring(split + 4);
                if (data.endsWith("\r\n")) data = data.substring(0, data.length() - 2);
                if (head.contains("filename=")) {
                    r.files.put(name.group(1), data.getBytes(ISO_8859_1));
                } else {
                    String value = new String(data.getBytes(ISO_8859_1), UTF_8);
                    // Retrofit 1 writes non-String parts through Gson: a JSON string keeps its quotes.
                    if (head.toLowerCase().contains("application/json") && value.startsWith("\"")) {
                        value = JsonParser.parseString(value).getAsString();
                    }
                    r.form.computeIfAbsent(name.group(1), k -> new ArrayList<>()).add(value);
                }
            }
        } else if (body.length > 0 && type.contains("json")) {
            r.json = JsonParser.parseString(new String(body, UTF_8));
        }
        return r;
    }

    private static void decodeForm(String raw, Map<String, List<String>> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), UTF_8);
            into.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
        }
    }

    /** Points the seed's "files/..." strings at this server, through seedFile. */
    private void link(JsonElement e) {
        if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) {
                if (isFile(a.get(i))) a.set(i, new JsonPrimitive(url() + a.get(i).getAsString())); else link(a.get(i));
            }
        } else if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) {
                if (isFile(m.getValue())) m.setValue(seedFile(m.getKey(), url() + m.getValue().getAsString())); else link(m.getValue());
            }
        }
    }

    private static boolean isFile(JsonElement e) {
        return e.isJsonPrimitive() && e.getAsString().startsWith("files/");
    }

    /** The value a seed file reference under this key becomes: its URL, unless a backend wraps it. */
    protected JsonElement seedFile(String key, String url) {
        return new JsonPrimitive(url);
    }

    /** Keeps an uploaded file and gives the URL it is served at. */
    protected String saveFile(String name, byte[] data) {
        uploads.put(name, data);
        return url() + "files/" + name;
    }

    /** A one-colour 64x64 PNG for an image URL that no upload fills, its colour taken from the name. */
    private static byte[] placeholder(String name) throws IOException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.35f, 0.85f);
        for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) image.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    // Store helpers

    /** A JSON object from key/value pairs; values may be JsonElements, strings, numbers, booleans or null. */
    public static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], json(kv[i + 1]));
        return o;
    }

    static JsonElement json(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof List) {
            JsonArray a = new JsonArray();
            for (Object item : (List<?>) v) a.add(json(item));
            return a;
        }
        return new JsonPrimitive(v.toString());
    }

    /** A collection of the store, created empty when the seed has none. */
    protected JsonArray list(String name) {
        if (!db.has(name)) db.add(name, new JsonArray());
        return db.getAsJsonArray(name);
    }

    protected List<JsonObject> all(String name) {
        List<JsonObject> out = new ArrayList<>();
        list(name).forEach(e -> out.add(e.getAsJsonObject()));
        return out;
    }

    /** The record of the collection whose key holds the value (compared as text), or null. */
    protected JsonObject find(String name, String key, Object value) {
        for (JsonObject o : all(name)) {
            if (o.has(key) && !o.get(key).isJsonNull() && o.get(key).getAsString().equals(String.valueOf(value))) return o;
        }
        return null;
    }

    protected JsonObject need(String name, Object id) {
        JsonObject o = find(name, "id", id);
        if (o == null) throw new Fail(404, name + " " + id + " not found");
        return o;
    }

    protected int nextId(String name) {
        int max = 0;
        for (JsonObject o : all(name)) max = Math.max(max, o.get("id").getAsInt());
        return max + 1;
    }

    protected static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    protected static int num(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsInt() : 0;
    }

    protected static boolean yes(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() && o.get(key).getAsBoolean();
    }

    protected static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    protected static JsonArray array(List<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }

    protected static List<Integer> ints(JsonObject o, String key) {
        List<Integer> out = new ArrayList<>();
        if (o.has(key) && o.get(key).isJsonArray()) o.getAsJsonArray(key).forEach(e -> out.add(e.getAsInt()));
        return out;
    }

    protected static List<JsonObject> objects(JsonObject o, String key) {
        List<JsonObject> out = new ArrayList<>();
        if (o.has(key) && o.get(key).isJsonArray()) o.getAsJsonArray(key).forEach(e -> out.add(e.getAsJsonObject()));
        return out;
    }

    /** A nested object of the record, created empty when missing (e.g. a per-user state map). */
    protected static JsonObject sub(JsonObject o, String key) {
        if (!o.has(key) || !o.get(key).isJsonObject()) o.add(key, new JsonObject());
        return o.getAsJsonObject(key);
    }
}
