/*
 * Stand-in for the school server (which can't be had): one small HTTP server on the loopback address that
 * answers the ApiService paths the built screens call, from in-memory state seeded from
 * stubs/server/seed.json, and changes that state on writes. Each reply is computed from the
 * request and the state. Paths arrive as /student/<area>/<version>/<name>; the route key is
 * "<area>/<name>". Files uploaded by the OSS managers are kept at /oss/<objectKey>.
 * Start: server.StubServer.main(new String[]{"8086"}) or StubServer.start(8086).
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public class StubServer {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    static JsonObject db;
    static final Map<String, byte[]> oss = new ConcurrentHashMap<String, byte[]>();
    private static HttpServer server;

    /** A refused request: the reply carries code and msg (the msg is shown by the UI). */
    static class Fail extends RuntimeException {
        final String code;
        Fail(String msg) { this("500", msg); }
        Fail(String code, String msg) { super(msg); this.code = code; }
    }

    /** One request: method, route key, query parameters and JSON body. */
    static class Req {
        String method, route;
        Map<String, String> q = new HashMap<String, String>();
        JsonObject body = new JsonObject();

        String s(String name) {
            JsonElement e = body.get(name);
            if (e != null && !e.isJsonNull()) return e.isJsonPrimitive() ? e.getAsString() : e.toString();
            return q.get(name);
        }

        int i(String name, int def) {
            String v = s(name);
            try { return v == null || v.trim().isEmpty() ? def : (int) Double.parseDouble(v.trim()); } catch (NumberFormatException ex) { return def; }
        }

        /** The user the token (body or query) belongs to; refused when unknown. */
        JsonObject user() {
            String t = s("token");
            JsonObject u = t == null || t.isEmpty() ? null : find(arr("users"), "token", t);
            if (u == null) throw new Fail("401", "登录已过期，请重新登录");
            return u;
        }
    }

    public static void main(String[] args) throws Exception {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8086);
        System.out.println("stub server on http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort() + "/student/");
    }

    public static synchronized void start(int port) throws Exception {
        if (server != null) return;
        load();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) {
                serve(ex);
            }
        });
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
    }

    public static synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    /** Reads the seed file (relative to the project dir) into the in-memory state. */
    public static void load() throws Exception {
        File f = new File("stubs/server/seed.json");
        if (!f.exists()) throw new IllegalStateException("seed file not found: " + f.getAbsolutePath() + " (run from the project dir)");
        db = new JsonParser().parse(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        relativeDates(db);
        if (db.has("files")) for (Map.Entry<String, JsonElement> e : db.getAsJsonObject("files").entrySet()) oss.put(e.getKey(), e.getValue().getAsString().getBytes(StandardCharsets.UTF_8));
    }

    /** Full address of a stored file (e.g. an e-book the app downloads as is), "" for none. */
    static String ossUrl(String key) {
        return key.isEmpty() ? "" : "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort() + "/oss/" + key;
    }

    /** Seed dates written "@-3" or "@-3 10:00:00" mean three days before today, so week/month boards have data. */
    static void relativeDates(JsonElement e) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) {
                String v = m.getValue().isJsonPrimitive() ? m.getValue().getAsString() : "";
                if (v.matches("@[-+]?\\d+( .*)?")) {
                    int sp = v.indexOf(' ');
                    int days = Integer.parseInt(v.substring(1, sp < 0 ? v.length() : sp).replace("+", ""));
                    String d = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + days * 86400000L));
                    m.setValue(new JsonPrimitive(d + (sp < 0 ? "" : v.substring(sp))));
                } else {
                    relativeDates(m.getValue());
                }
            }
        } else if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) relativeDates(x);
        }
    }

    static void serve(HttpExchange ex) {
        try {
            String path = ex.getRequestURI().getPath();
            byte[] raw = readAll(ex.getRequestBody());
            if (path.startsWith("/oss/")) {
                serveOss(ex, path.substring(5), raw);
                return;
            }
            JsonObject reply;
            try {
                reply = dispatch(ex.getRequestMethod(), path, ex.getRequestURI().getRawQuery(), raw);
            } catch (Fail f) {
                reply = fail(f.code, f.getMessage());
            }
            if (reply == null) {
                send(ex, 404, "application/json", GSON.toJson(fail("404", "接口不存在")).getBytes(StandardCharsets.UTF_8));
                return;
            }
            send(ex, 200, "application/json;charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            try { send(ex, 500, "application/json", GSON.toJson(fail("500", "服务器异常")).getBytes(StandardCharsets.UTF_8)); } catch (Exception ignored) { }
        }
    }

    static JsonObject dispatch(String method, String path, String query, byte[] raw) throws Exception {
        String[] p = path.replaceFirst("^/student/", "").split("/");
        if (!path.startsWith("/student/") || p.length < 3) return null;
        Req r = new Req();
        r.method = method;
        r.route = p[0] + "/" + p[2];
        if (query != null) {
            for (String kv : query.split("&")) {
                int eq = kv.indexOf('=');
                r.q.put(URLDecoder.decode(eq < 0 ? "" : kv.substring(0, eq), "UTF-8"), URLDecoder.decode(eq < 0 ? kv : kv.substring(eq + 1), "UTF-8"));
            }
        }
        String text = new String(raw, StandardCharsets.UTF_8).trim();
        if (text.startsWith("{")) r.body = new JsonParser().parse(text).getAsJsonObject();
        synchronized (StubServer.class) {
            JsonObject out = UserRoutes.handle(r);
            if (out == null) out = HomeRoutes.handle(r);
            if (out == null) out = BookRoutes.handle(r);
            if (out == null) out = TestRoutes.handle(r);
            if (out == null) out = ShareRoutes.handle(r);
            if (out == null) out = HomeworkRoutes.handle(r);
            if (out == null) out = CourseRoutes.handle(r);
            if (out == null) out = MallRoutes.handle(r);
            if (out == null) out = OrderRoutes.handle(r);
            return out;
        }
    }

    static void serveOss(HttpExchange ex, String key, byte[] raw) throws Exception {
        String m = ex.getRequestMethod();
        if ("PUT".equals(m) || "POST".equals(m)) {
            oss.put(key, raw);
            send(ex, 200, "text/plain", new byte[0]);
        } else if (oss.containsKey(key)) {
            String ct = key.endsWith(".png") ? "image/png" : key.matches(".*\\.jpe?g") ? "image/jpeg" : key.endsWith(".mp3") ? "audio/mpeg" : "application/octet-stream";
            send(ex, 200, ct, oss.get(key));
        } else {
            send(ex, 404, "text/plain", new byte[0]);
        }
    }

    static byte[] readAll(InputStream in) throws Exception {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) > 0; ) bo.write(b, 0, n);
        return bo.toByteArray();
    }

    static void send(HttpExchange ex, int status, String type, byte[] bytes) throws Exception {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        OutputStream os = ex.getResponseBody();
        os.write(bytes);
        os.close();
    }

    // ---- JSON and state helpers used by the routes classes ----

    static JsonObject ok(String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("rspCode", "200");
        o.addProperty("rspMsg", msg);
        o.add("data", data);
        return o;
    }

    static JsonObject ok(JsonElement data) { return ok("成功", data); }

    static JsonElement text(String s) { return new JsonPrimitive(s); }

    static JsonObject okMsg(String msg) { return ok(msg, null); }

    static JsonObject fail(String code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("rspCode", code);
        o.addProperty("rspMsg", msg);
        return o;
    }

    /** A page of list (1-based currentPage) with the paging fields the list beans read. */
    static JsonObject page(JsonArray list, int currentPage, int pageSize) {
        if (currentPage < 1) currentPage = 1;
        if (pageSize < 1) pageSize = 10;
        JsonArray part = new JsonArray();
        for (int k = (currentPage - 1) * pageSize; k < list.size() && k < currentPage * pageSize; k++) part.add(list.get(k));
        JsonObject o = ok(part);
        int pages = (list.size() + pageSize - 1) / pageSize;
        o.addProperty("currentPage", currentPage);
        o.addProperty("pageSize", pageSize);
        o.addProperty("pages", pages);
        o.addProperty("Pages", pages);
        o.addProperty("total", list.size());
        return o;
    }

    static JsonArray arr(String name) {
        if (!db.has(name)) db.add(name, new JsonArray());
        return db.getAsJsonArray(name);
    }

    static JsonObject find(JsonArray a, String key, Object val) {
        if (val == null) return null;
        for (JsonElement e : a) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(key) && !o.get(key).isJsonNull() && o.get(key).getAsString().equals(String.valueOf(val))) return o;
        }
        return null;
    }

    static JsonObject need(JsonArray a, String key, Object val, String msg) {
        JsonObject o = find(a, key, val);
        if (o == null) throw new Fail(msg);
        return o;
    }

    static JsonArray filter(JsonArray a, String key, Object val) {
        JsonArray out = new JsonArray();
        for (JsonElement e : a) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(key) && o.get(key).getAsString().equals(String.valueOf(val))) out.add(o);
        }
        return out;
    }

    static int nextId(JsonArray a, String key) {
        int max = 0;
        for (JsonElement e : a) if (e.getAsJsonObject().has(key)) max = Math.max(max, e.getAsJsonObject().get(key).getAsInt());
        return max + 1;
    }

    static String str(JsonObject o, String key) {
        return o == null || !o.has(key) || o.get(key).isJsonNull() ? "" : o.get(key).getAsString();
    }

    static int num(JsonObject o, String key) {
        return o == null || !o.has(key) || o.get(key).isJsonNull() ? 0 : o.get(key).getAsInt();
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int k = 0; k + 1 < kv.length; k += 2) {
            Object v = kv[k + 1];
            if (v instanceof JsonElement) o.add((String) kv[k], (JsonElement) v);
            else if (v instanceof Number) o.addProperty((String) kv[k], (Number) v);
            else if (v instanceof Boolean) o.addProperty((String) kv[k], (Boolean) v);
            else o.addProperty((String) kv[k], v == null ? null : String.valueOf(v));
        }
        return o;
    }

    static JsonObject copy(JsonObject src, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) if (src.has(k)) o.add(k, src.get(k));
        return o;
    }

    /** Sorts a list of objects by a field, largest (or latest) first. */
    static void sort(JsonArray a, final String key) {
        List<JsonElement> l = new ArrayList<JsonElement>();
        for (JsonElement e : a) l.add(e);
        Collections.sort(l, new Comparator<JsonElement>() {
            @Override
            public int compare(JsonElement x, JsonElement y) {
                String p = str(x.getAsJsonObject(), key), q = str(y.getAsJsonObject(), key);
                return p.matches("-?\\d+(\\.\\d+)?") && q.matches("-?\\d+(\\.\\d+)?") ? Double.compare(Double.parseDouble(q), Double.parseDouble(p)) : q.compareTo(p);
            }
        });
        while (a.size() > 0) a.remove(0);
        for (JsonElement e : l) a.add(e);
    }

    static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }

    static String today() { return new SimpleDateFormat("yyyy-MM-dd").format(new Date()); }

    /** Adds (or takes, when negative) points from a user and writes a points-history line. */
    static void addPoints(JsonObject user, int delta, String content) {
        user.addProperty("points", num(user, "points") + delta);
        arr("pointRecords").add(obj("userId", num(user, "id"), "content", content, "integralPrice", delta, "recordTime", now()));
    }
}
