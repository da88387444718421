/*
 * Stand-in for the app's backend (the server behind ApiModule's base URL and its pc/... paths),
 * which can't be had here. A small HTTP server on the JDK's com.sun.net.httpserver, listening on
 * 127.0.0.1 with a free port. It keeps real state in memory, seeded from seed.json beside it, and
 * answers in the envelope that data.BaseBean reads: success, rows, error, errorCode.
 * Endpoints live in the *Api classes of this folder, one per area; each is a path and a handler.
 */
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

public class StandInServer {

    /** One endpoint: reads the request and the store, returns the envelope (see ok/fail). */
    public interface Handler {
        JSONObject handle(Req r) throws Exception;
    }

    /** An HTTP request as the handlers see it. */
    public static class Req {
        public String method;
        public String path;
        public final Map<String, String> params = new LinkedHashMap<>();
        /** Every value of a repeated parameter (Retrofit sends an array field as name=a&name=b). */
        public final Map<String, List<String>> lists = new LinkedHashMap<>();
        public final List<String> fileUrls = new ArrayList<>();
        public String session;
        public JSONObject user;

        public String get(String name) {
            return params.get(name);
        }

        public String get(String name, String fallback) {
            String v = params.get(name);
            return v == null || v.isEmpty() ? fallback : v;
        }

        public int getInt(String name, int fallback) {
            try {
                return Integer.parseInt(get(name, String.valueOf(fallback)).trim());
            } catch (NumberFormatException e) {
                return fallback;
            }
        }
    }

    private final Map<String, Handler> routes = new HashMap<>();
    private final Set<String> open = new HashSet<>();
    public final JSONObject db;
    /** session token -> userId; a token whose user logged in elsewhere maps to "kicked:" + userId. */
    public final Map<String, String> sessions = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    private final AtomicInteger ids = new AtomicInteger(1000);
    private HttpServer http;
    public final List<String> log = new ArrayList<>();

    private final File seed;

    public StandInServer(File seed) throws IOException {
        this.seed = seed;
        db = new JSONObject();
        reset();
        AccountApi.register(this);
        HomeApi.register(this);
        XunYuanJieZiApi.register(this);
        ReaderApi.register(this);
        WritingApi.register(this);
        IdiomApi.register(this);
        ClassApi.register(this);
        GiftApi.register(this);
        MineApi.register(this);
    }

    /** Back to the seeded state: the data file is read again and every session ends. */
    public void reset() throws IOException {
        db.clear();
        db.putAll(JSON.parseObject(new String(Files.readAllBytes(seed.toPath()), StandardCharsets.UTF_8)));
        sessions.clear();
        AccountApi.captchas.clear();
        AccountApi.smsCodes.clear();
        AccountApi.smsCount.clear();
        log.clear();
    }

    /** Starts on 127.0.0.1 with a free port, seeded from stubs/server/seed.json. */
    public static StandInServer start() throws IOException {
        File seed = new File(System.getProperty("standin.seed", "stubs/server/seed.json"));
        StandInServer server = new StandInServer(seed);
        server.listen();
        return server;
    }

    public void listen() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::serve);
        http.start();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The base URL the app's Retrofit is pointed at. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/app-web/";
    }

    public void stop() {
        http.stop(0);
    }

    /** A path that needs a logged-in user. */
    public void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    /** A path that anyone may call. */
    public void openRoute(String path, Handler handler) {
        routes.put(path, handler);
        open.add(path);
    }

    // ---- envelope ----

    public static JSONObject ok(Object rows) {
        JSONObject o = new JSONObject();
        o.put("success", true);
        o.put("rows", rows);
        o.put("errorCode", 0);
        return o;
    }

    public static JSONObject fail(int code, String error) {
        JSONObject o = new JSONObject();
        o.put("success", false);
        o.put("error", error);
        o.put("errorCode", code);
        return o;
    }

    // ---- store ----

    public JSONArray table(String name) {
        JSONArray t = db.getJSONArray(name);
        if (t == null) {
            t = new JSONArray();
            db.put(name, t);
        }
        return t;
    }

    public JSONObject find(String table, String key, Object value) {
        for (Object o : table(table)) {
            JSONObject row = (JSONObject) o;
            if (value != null && String.valueOf(value).equals(row.getString(key))) {
                return row;
            }
        }
        return null;
    }

    public List<JSONObject> where(String table, String key, Object value) {
        List<JSONObject> out = new ArrayList<>();
        for (Object o : table(table)) {
            JSONObject row = (JSONObject) o;
            if (value == null || String.valueOf(value).equals(row.getString(key))) {
                out.add(row);
            }
        }
        return out;
    }

    public JSONObject insert(String table, JSONObject row) {
        if (!row.containsKey("id")) {
            row.put("id", newId());
        }
        table(table).add(row);
        return row;
    }

    public String newId() {
        return String.valueOf(ids.incrementAndGet());
    }

    /** One page of rows: "page" counts from 0 or 1 as the app sends it, "limit" or "rows" is the size. */
    public static List<JSONObject> page(List<JSONObject> all, Req r) {
        int size = r.getInt("limit", r.getInt("rows", 10));
        int page = r.getInt("page", 0);
        int from = Math.max(0, (page > 0 ? page - 1 : 0) * size);
        if (from >= all.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    /** Keeps an uploaded file and returns the URL that serves it back. */
    public String keepFile(byte[] data, String name) {
        String key = newId() + "-" + name.replaceAll("[^A-Za-z0-9._-]", "_");
        files.put(key, data);
        return "http://127.0.0.1:" + port() + "/files/" + key;
    }

    public void log(String line) {
        log.add(line);
        System.out.println("[stand-in server] " + line);
    }

    // ---- HTTP ----

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/files/")) {
                byte[] data = files.get(path.substring(7));
                if (data == null) {
                    data = placeholder(path);
                }
                send(ex, data == null ? 404 : 200, data == null ? new byte[0] : data,
                        path.endsWith(".html") ? "text/html;charset=UTF-8" : "application/octet-stream", null);
                return;
            }
            String route = path.replaceFirst("^/app-web/", "");
            Req r = new Req();
            r.method = ex.getRequestMethod();
            r.path = route;
            parse(ex.getRequestURI().getRawQuery(), r);
            readBody(ex, r);
            r.session = cookie(ex, "SESSION");
            JSONObject answer;
            Handler h = routes.get(route);
            if (h == null) {
                send(ex, 404, "{}".getBytes(StandardCharsets.UTF_8), "application/json", null);
                return;
            }
            String userId = r.session == null ? null : sessions.get(r.session);
            if (userId != null && !userId.startsWith("kicked:")) {
                r.user = find("users", "userId", userId);
            }
            if (open.contains(route)) {
                answer = h.handle(r);
            } else if (userId != null && userId.startsWith("kicked:")) {
                answer = fail(1006, "您的账号已在其他设备登录");
            } else if (r.user == null) {
                answer = fail(1007, "请先登录");
            } else if (r.user.getBooleanValue("expired") && !"pc/user/message/bind/number".equals(route)) {
                answer = fail(1005, "您的兑换码已过期，请输入新的兑换码");
            } else {
                answer = h.handle(r);
            }
            String setCookie = r.params.get("__setSession");
            String json = JSON.toJSONString(answer, SerializerFeature.DisableCircularReferenceDetect)
                    .replace("{server}", "http://127.0.0.1:" + port());
            send(ex, 200, json.getBytes(StandardCharsets.UTF_8),
                    "application/json;charset=UTF-8", setCookie);
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, ("{\"success\":false,\"error\":\"" + e + "\"}").getBytes(StandardCharsets.UTF_8), "application/json", null);
        }
    }

    /** Seeded pictures, recordings and videos have no files of their own: a placeholder of their kind stands in. */
    private byte[] placeholder(String path) throws IOException {
        String kind = path.matches(".*\\.(png|jpe?g|gif)$") ? "picture.png" : path.matches(".*\\.(mp3|wav|m4a|amr|aac)$") ? "audio.wav"
                : path.matches(".*\\.mp4$") ? "video.mp4" : null;
        return kind == null ? null : Files.readAllBytes(new File(seed.getParentFile(), "files/" + kind).toPath());
    }

    private static void send(HttpExchange ex, int status, byte[] body, String type, String session) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        if (session != null) {
            ex.getResponseHeaders().add("Set-Cookie", "SESSION=" + session + "; Path=/");
        }
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static String cookie(HttpExchange ex, String name) {
        List<String> headers = ex.getRequestHeaders().get("Cookie");
        if (headers == null) {
            return null;
        }
        for (String header : headers) {
            for (String part : header.split(";")) {
                String[] kv = part.trim().split("=", 2);
                if (kv.length == 2 && kv[0].equals(name)) {
                    return kv[1];
                }
            }
        }
        return null;
    }

    private static void parse(String raw, Req r) throws IOException {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            String name = URLDecoder.decode(kv[0], "UTF-8");
            String value = kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "";
            r.params.put(name, value);
            r.lists.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
        }
    }

    private void readBody(HttpExchange ex, Req r) throws IOException {
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type == null || body.length == 0) {
            return;
        }
        if (type.startsWith("application/x-www-form-urlencoded")) {
            parse(new String(body, StandardCharsets.UTF_8), r);
        } else if (type.startsWith("multipart/form-data")) {
            String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
            for (byte[] part : split(body, boundary.getBytes(StandardCharsets.ISO_8859_1))) {
                int headEnd = indexOf(part, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), 0);
                if (headEnd < 0) {
                    continue;
                }
                String head = new String(part, 0, headEnd, StandardCharsets.UTF_8);
                byte[] content = java.util.Arrays.copyOfRange(part, headEnd + 4, Math.max(headEnd + 4, part.length - 2));
                String name = attr(head, "name");
                String fileName = attr(head, "filename");
                if (fileName != null) {
                    r.fileUrls.add(keepFile(content, fileName));
                } else if (name != null) {
                    r.params.put(name, new String(content, StandardCharsets.UTF_8));
                }
            }
        }
    }

    private static String attr(String head, String name) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + name + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static List<byte[]> split(byte[] body, byte[] boundary) {
        List<byte[]> parts = new ArrayList<>();
        int at = indexOf(body, boundary, 0);
        while (at >= 0) {
            int start = at + boundary.length + 2;
            int next = indexOf(body, boundary, start);
            if (next < 0) {
                break;
            }
            parts.add(java.util.Arrays.copyOfRange(body, start, next));
            at = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** Starts a new session for the user and asks the response to set its cookie. */
    public String login(Req r, String userId) {
        String token = UUID.randomUUID().toString().replace("-", "");
        for (Map.Entry<String, String> e : sessions.entrySet()) {
            if (e.getValue().equals(userId)) {
                e.setValue("kicked:" + userId);
            }
        }
        sessions.put(token, userId);
        r.params.put("__setSession", token);
        return token;
    }

    public static void main(String[] args) throws Exception {
        StandInServer server = start();
        System.out.println("stand-in server on " + server.baseUrl());
    }
}
