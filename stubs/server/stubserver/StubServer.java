// Stands in for the app's backend server (the endpoints of network.APIService, the mall api, the OSS/COS upload hosts): an HTTP server on loopback, state in memory.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * The app's server: routes each relative path to a handler of {@link UserApi}, {@link PlaymateApi},
 * {@link AgentApi} or {@link MiscApi}, and answers {code, msg, data} as entity.BaseObjectEntity reads it.
 * Code 0 is success, -3 means the token is missing or no longer valid (not logged in), -4 means the
 * account is banned or cancelled; the app shows the account notice for both.
 */
public final class StubServer {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** One endpoint. Returns the data part of the answer (null for none). */
    interface Handler {
        Object handle(Req r);
    }

    /** An answer other than success. */
    static final class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** Fails the request with code 1 and the given message. */
    static ApiError fail(String msg) {
        return new ApiError(1, msg);
    }

    private final HttpServer http;
    final Store store;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, Boolean> needsLogin = new HashMap<>();

    private StubServer(int port, Store store) throws IOException {
        this.store = store;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        UserApi.register(this);
        PlaymateApi.register(this);
        AgentApi.register(this);
        MiscApi.register(this);
    }

    /** Starts the server on 127.0.0.1; port 0 takes a free port. Seed from system property stub.seed. */
    public static StubServer start(int port) {
        try {
            Store store = new Store();
            store.loadSeed(System.getProperty("stub.seed", "stubs/server/seed.json"));
            StubServer s = new StubServer(port, store);
            s.store.baseUrl = "http://127.0.0.1:" + s.port() + "/";
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("stub server could not start: " + e.getMessage(), e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** http://127.0.0.1:PORT/ : the release base URL; the debug one adds "test/". */
    public String baseUrl() {
        return store.baseUrl;
    }

    public void stop() {
        http.stop(0);
    }

    /** The last SMS code issued for the phone (null when none). */
    public String lastCode(String phone) {
        synchronized (store) {
            return store.codes.get(phone);
        }
    }

    /**
     * Marks a payment paid, as the payment provider's notification would: an order, an extra-time
     * purchase or a published request, by its id. Returns false when nothing unpaid has that id.
     */
    public boolean markPaid(String id) {
        synchronized (store) {
            return store.markPaid(id);
        }
    }

    /** Id of the order, extra-time purchase or published request behind the last payment string issued. */
    public String lastPaymentId() {
        synchronized (store) {
            return store.lastPaymentId;
        }
    }

    /** Publishes an app version, as the operator would: app/version/info offers it to older builds. */
    public void publishVersion(int versionCode, String versionName, int isForce, String downloadUrl) {
        synchronized (store) {
            store.version.addProperty("versionCode", String.valueOf(versionCode));
            store.version.addProperty("versionName", versionName);
            store.version.addProperty("isForce", isForce);
            store.version.addProperty("downloadUrl", downloadUrl);
        }
    }

    /** The order with this id as JSON (as the app's detail screens read it), or null. */
    public String order(String id) {
        synchronized (store) {
            JsonObject o = store.byId(store.orders, id);
            return o == null ? null : o.toString();
        }
    }

    public static void main(String[] args) {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("stub.port", "8080"));
        StubServer s = start(port);
        System.out.println("stub server listening on http://127.0.0.1:" + s.port() + "/");
    }

    // ---------------------------------------------------------------- routing

    void on(String path, Handler h) {
        routes.put(path, h);
        needsLogin.put(path, true);
    }

    void open(String path, Handler h) {
        routes.put(path, h);
        needsLogin.put(path, false);
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            if (path.startsWith("/test/")) path = path.substring(5);
            path = path.substring(1);
            if (path.startsWith("files/")) {
                serveFile(ex, path.substring(6));
                return;
            }
            Req r = parse(ex, path);
            String route = path;
            Handler h = routes.get(route);
            if (h == null && path.startsWith("outapi/products/groom/list/")) {
                route = "outapi/products/groom/list/";
            } else if (h == null && path.startsWith("outapi/products/detail/")) {
                route = "outapi/products/detail/";
            }
            h = routes.get(route);
            if (h == null) {
                send(ex, 404, answer(404, "no such endpoint: " + path, null));
                return;
            }
            Object data;
            synchronized (store) {
                r.me = store.staffByToken(r.header("token"));
                if (needsLogin.get(route)) {
                    if (r.me == null) throw new ApiError(-3, "未登录或登录已失效，请重新登录");
                    if (Store.i(r.me, "staffState") == 1) throw new ApiError(-4, "账号已被封禁，请联系客服");
                }
                data = h.handle(r);
            }
            send(ex, 200, answer(0, "操作成功", data));
        } catch (ApiError e) {
            send(ex, 200, answer(e.code, e.getMessage(), null));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, answer(500, "server error: " + e, null));
        } finally {
            ex.close();
        }
    }

    private static String answer(int code, String msg, Object data) {
        JsonObject o = Store.obj("code", code, "msg", msg, "success", code == 0);
        if (data != null) o.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        return o.toString();
    }

    private static void send(HttpExchange ex, int status, String body) throws IOException {
        byte[] b = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, b.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(b);
        }
    }

    /** Uploaded files: PUT/POST stores the bytes (raw or the first multipart file), GET serves them back. */
    private void serveFile(HttpExchange ex, String key) throws IOException {
        String method = ex.getRequestMethod();
        if ("GET".equals(method) || "HEAD".equals(method)) {
            Store.Upload u;
            synchronized (store) {
                u = store.uploads.get(key);
            }
            if (u == null) {
                send(ex, 404, answer(404, "no such file", null));
                return;
            }
            ex.getResponseHeaders().set("Content-Type", u.type);
            ex.sendResponseHeaders(200, "HEAD".equals(method) ? -1 : u.bytes.length);
            if (!"HEAD".equals(method)) {
                try (OutputStream os = ex.getResponseBody()) {
                    os.write(u.bytes);
                }
            }
            ex.close();
            return;
        }
        Req r = parse(ex, "files/" + key);
        Store.Upload u = r.files.isEmpty()
                ? new Store.Upload(key, contentType(r.header("Content-Type"), key), r.raw)
                : r.files.values().iterator().next();
        synchronized (store) {
            store.uploads.put(key, new Store.Upload(key, u.type, u.bytes));
        }
        send(ex, 200, answer(0, "上传成功", store.fileUrl(key)));
        ex.close();
    }

    static String contentType(String given, String name) {
        if (given != null && !given.isEmpty() && !given.startsWith("multipart") && !given.startsWith("application/x-www")) {
            return given;
        }
        String n = name.toLowerCase();
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        if (n.endsWith(".mp4")) return "video/mp4";
        if (n.endsWith(".mp3") || n.endsWith(".aac") || n.endsWith(".m4a") || n.endsWith(".amr")) return "audio/mpeg";
        return "application/octet-stream";
    }

    // ---------------------------------------------------------------- requests

    /** One request: its parameters (query, form fields, JSON body, multipart text parts merged), files and caller. */
    static final class Req {
        String method;
        String path;
        final Map<String, String> headers = new HashMap<>();
        JsonObject p = new JsonObject();
        final Map<String, Store.Upload> files = new LinkedHashMap<>();
        byte[] raw = new byte[0];
        final java.util.List<JsonObject> list = new java.util.ArrayList<>();
        JsonObject me;

        /** The items of a list body, or the parameters as the one item. */
        java.util.List<JsonObject> items() {
            return list.isEmpty() ? java.util.Collections.singletonList(p) : list;
        }

        String header(String name) {
            return headers.get(name.toLowerCase());
        }

        String s(String key) {
            return Store.s(p, key);
        }

        int i(String key, int def) {
            return p.has(key) ? Store.i(p, key) : def;
        }

        float f(String key) {
            return Store.f(p, key);
        }

        /** A required parameter. */
        String need(String key) {
            String v = s(key);
            if (v == null || v.isEmpty()) throw fail("缺少参数 " + key);
            return v;
        }

        /** A list parameter: a JSON array, a JSON array held in a string, or a comma list. */
        JsonArray arr(String key) {
            return Store.arr(p.get(key));
        }

        JsonObject me() {
            return me;
        }

        String myId() {
            return Store.s(me, "id");
        }
    }

    private Req parse(HttpExchange ex, String path) throws IOException {
        Req r = new Req();
        r.method = ex.getRequestMethod();
        r.path = path;
        ex.getRequestHeaders().forEach((k, v) -> r.headers.put(k.toLowerCase(), v.isEmpty() ? "" : v.get(0)));
        addForm(r.p, ex.getRequestURI().getRawQuery());
        try (InputStream in = ex.getRequestBody()) {
            r.raw = readAll(in);
        }
        String ct = r.header("Content-Type");
        if (ct == null) ct = "";
        String body = new String(r.raw, StandardCharsets.UTF_8).trim();
        if (ct.startsWith("multipart/")) {
            parseMultipart(r, ct);
        } else if (ct.contains("x-www-form-urlencoded") && !body.startsWith("{")) {
            addForm(r.p, body);
        } else if (body.startsWith("{") || body.startsWith("[")) {
            try {
                JsonElement json = JsonParser.parseString(body);
                if (json.isJsonArray()) {
                    // a list body: its items are the request's items, the first one its parameters
                    for (JsonElement e : json.getAsJsonArray()) if (e.isJsonObject()) r.list.add(e.getAsJsonObject());
                    json = r.list.isEmpty() ? new JsonObject() : r.list.get(0);
                }
                for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) r.p.add(e.getKey(), e.getValue());
            } catch (RuntimeException ignored) {
                // not JSON after all: parameters stay as given in the query
            }
        }
        return r;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void addForm(JsonObject p, String form) {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            p.add(k, new JsonPrimitive(v));
        }
    }

    private void parseMultipart(Req r, String ct) {
        int bi = ct.indexOf("boundary=");
        if (bi < 0) return;
        String boundary = ct.substring(bi + 9).replace("\"", "").split(";")[0].trim();
        byte[] sep = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] data = r.raw;
        int pos = indexOf(data, sep, 0);
        while (pos >= 0) {
            int start = pos + sep.length;
            if (start + 1 < data.length && data[start] == '-' && data[start + 1] == '-') break;
            start += 2; // CRLF
            int headerEnd = indexOf(data, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0) break;
            String head = new String(data, start, headerEnd - start, StandardCharsets.UTF_8);
            int next = indexOf(data, sep, headerEnd + 4);
            if (next < 0) break;
            int end = next - 2; // CRLF before the boundary
            byte[] part = java.util.Arrays.copyOfRange(data, headerEnd + 4, Math.max(end, headerEnd + 4));
            String name = attr(head, "name");
            String filename = attr(head, "filename");
            String type = null;
            for (String line : head.split("\r\n")) {
                if (line.toLowerCase().startsWith("content-type:")) type = line.substring(13).trim();
            }
            if (filename != null) {
                r.files.put(name == null ? "file" : name, new Store.Upload(filename, contentType(type, filename), part));
            } else if (name != null) {
                r.p.addProperty(name, new String(part, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String attr(String head, String name) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + name + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] pat, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pat.length; i++) {
            for (int j = 0; j < pat.length; j++) {
                if (data[i + j] != pat[j]) continue outer;
            }
            return i;
        }
        return -1;
    }
}
