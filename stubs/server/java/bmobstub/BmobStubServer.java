/*
 * Stand-in for the Bmob REST backend, which can't be reached here (README "Stand-ins"). A small in-memory server
 * on 127.0.0.1 for the tests and the start command; the app finds it through the one setting BmobService reads,
 * the system property "bmob.server" (http://APP_ID:REST_KEY@127.0.0.1:PORT/), which install() sets.
 *
 * It answers what the app calls: users (sign-up, login, session check, update), any class by create, update,
 * delete and query (where on equal fields, keys, order, limit): BookList, MyApp, FeatureFlag, PayInfo serve what
 * is stored. PayCode is a licence check and stays refused: queries find nothing and writes fail, always.
 * Every request must carry the two key headers, otherwise 401.
 */
package bmobstub;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public final class BmobStubServer {
    public static final String SETTING = "bmob.server";

    private static final JsonAdapter<Object> JSON = new Moshi.Builder().build().adapter(Object.class);
    private static final SecureRandom RANDOM = new SecureRandom();

    private final String appId;
    private final String restKey;
    private final HttpServer http;
    /** class name -> objectId -> row; the users are the class "_User". */
    private final Map<String, Map<String, Map<String, Object>>> classes = new HashMap<>();
    /** session token -> user objectId */
    private final Map<String, String> sessions = new HashMap<>();

    private BmobStubServer(String appId, String restKey, int port) throws IOException {
        this.appId = appId;
        this.restKey = restKey;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/1/", this::handle);
        http.setExecutor(Executors.newFixedThreadPool(4));
    }

    public static BmobStubServer start(String appId, String restKey, int port) throws IOException {
        BmobStubServer server = new BmobStubServer(appId, restKey, port);
        server.http.start();
        return server;
    }

    /** The setting's value: base URL with the two keys as its user info. */
    public String setting() {
        return "http://" + appId + ":" + restKey + "@127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public BmobStubServer install() {
        System.setProperty(SETTING, setting());
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    /** Stores a row of a class as a POST to /1/classes/{className} would (MyApp, FeatureFlag, PayInfo ...). */
    public synchronized String put(String className, Map<String, Object> fields) {
        return insert(className, new LinkedHashMap<>(fields));
    }

    /** The rows of a class as stored. */
    public synchronized List<Map<String, Object>> rows(String className) {
        return new ArrayList<>(table(className).values());
    }

    /** Runs on its own: prints the setting, serves until killed. Arguments: [port [appId restKey]]. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        BmobStubServer server = start(args.length > 2 ? args[1] : "stub-app-id", args.length > 2 ? args[2] : "stub-rest-key", port);
        System.out.println("-D" + SETTING + "=" + server.setting());
    }

    private void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            if (!appId.equals(ex.getRequestHeaders().getFirst("X-Bmob-Application-Id"))
                    || !restKey.equals(ex.getRequestHeaders().getFirst("X-Bmob-REST-API-Key"))) {
                reply = error(401, 401, "unauthorized");
            } else {
                synchronized (this) {
                    reply = route(ex.getRequestMethod(), ex.getRequestURI().getPath().substring(3).split("/"),
                            query(ex.getRequestURI().getRawQuery()), body(ex), ex.getRequestHeaders().getFirst("X-Bmob-Session-Token"));
                }
            }
        } catch (RuntimeException e) {
            reply = error(400, 107, "bad request: " + e.getMessage());
        }
        byte[] bytes = JSON.toJson(reply.body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(reply.status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Reply route(String method, String[] path, Map<String, String> query, Map<String, Object> body, String token) {
        String root = path[0];
        String id = path.length > 1 ? path[1] : null;
        switch (root) {
            case "users":
                if (method.equals("POST") && id == null) return signUp(body);
                if (method.equals("PUT") && id != null) return updateUser(id, body, token);
                break;
            case "login":
                if (method.equals("GET")) return login(query.get("username"), query.get("password"));
                break;
            case "checkSession":
                if (method.equals("GET") && id != null) {
                    return id.equals(sessions.get(token)) ? ok(map("msg", "ok")) : error(400, 206, "invalid session token");
                }
                break;
            case "classes":
                String className = id;
                String objectId = path.length > 2 ? path[2] : null;
                if (className == null) break;
                if (className.equals("PayCode")) {
                    // A licence check: nothing is ever found and nothing can be written.
                    return method.equals("GET") && objectId == null ? ok(map("results", new ArrayList<>())) : error(404, 101, "object not found for " + objectId);
                }
                return classRequest(method, className, objectId, query, body);
            default:
                break;
        }
        return error(404, 404, "no such path");
    }

    private Reply signUp(Map<String, Object> body) {
        Object name = body.get("username");
        if (!(name instanceof String) || ((String) name).isEmpty() || !(body.get("password") instanceof String)) {
            return error(400, 109, "username and password required.");
        }
        if (findUser((String) name) != null) return error(400, 202, "username '" + name + "' already taken.");
        String objectId = insert("_User", new LinkedHashMap<>(body));
        Map<String, Object> user = table("_User").get(objectId);
        return new Reply(201, map("objectId", objectId, "createdAt", user.get("createdAt"), "sessionToken", newSession(objectId)));
    }

    private Reply login(String name, String password) {
        Map<String, Object> user = name == null ? null : findUser(name);
        if (user == null || password == null || !password.equals(user.get("password"))) {
            return error(400, 101, "username or password incorrect.");
        }
        Map<String, Object> reply = new LinkedHashMap<>(user);
        reply.remove("password");
        reply.put("sessionToken", newSession((String) user.get("objectId")));
        return ok(reply);
    }

    private Reply updateUser(String id, Map<String, Object> body, String token) {
        Map<String, Object> user = table("_User").get(id);
        if (user == null || !id.equals(sessions.get(token))) return error(400, 206, "User cannot be altered without sessionToken Error.");
        return update(user, body);
    }

    private Reply classRequest(String method, String className, String objectId, Map<String, String> query, Map<String, Object> body) {
        Map<String, Map<String, Object>> table = table(className);
        if (objectId == null) {
            if (method.equals("POST")) {
                String id = insert(className, new LinkedHashMap<>(body));
                return new Reply(201, map("objectId", id, "createdAt", table.get(id).get("createdAt")));
            }
            if (method.equals("GET")) return ok(map("results", find(table, query)));
        } else {
            Map<String, Object> row = table.get(objectId);
            if (row == null) return error(404, 101, "object not found for " + objectId);
            if (method.equals("GET")) return ok(row);
            if (method.equals("PUT")) return update(row, body);
            if (method.equals("DELETE")) {
                table.remove(objectId);
                return ok(map("msg", "ok"));
            }
        }
        return error(404, 404, "no such path");
    }

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> find(Map<String, Map<String, Object>> table, Map<String, String> query) {
        Map<String, Object> where = query.containsKey("where") ? (Map<String, Object>) normalize(parse(query.get("where"))) : Map.of();
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> row : table.values()) {
            boolean match = true;
            for (Map.Entry<String, Object> e : where.entrySet()) {
                // Plain equality only: an operator ($or, $exists ...) matches nothing.
                if (e.getKey().startsWith("$") || e.getValue() instanceof Map || !e.getValue().equals(row.get(e.getKey()))) {
                    match = false;
                    break;
                }
            }
            if (match) found.add(row);
        }
        String order = query.get("order");
        if (order != null && !order.isEmpty()) {
            String field = order.startsWith("-") ? order.substring(1) : order;
            Comparator<Map<String, Object>> byField = Comparator.comparing(r -> String.valueOf(r.get(field)));
            if (found.stream().allMatch(r -> r.get(field) instanceof Number)) {
                byField = Comparator.comparingDouble(r -> ((Number) r.get(field)).doubleValue());
            }
            found.sort(order.startsWith("-") ? byField.reversed() : byField);
        }
        if (query.containsKey("limit")) {
            found = found.subList(0, Math.min(found.size(), Integer.parseInt(query.get("limit"))));
        }
        if (query.containsKey("keys")) {
            List<Map<String, Object>> projected = new ArrayList<>();
            for (Map<String, Object> row : found) {
                Map<String, Object> p = new LinkedHashMap<>();
                for (String key : ("objectId,createdAt,updatedAt," + query.get("keys")).split(",")) {
                    if (row.containsKey(key)) p.put(key, row.get(key));
                }
                projected.add(p);
            }
            found = projected;
        }
        return found;
    }

    private Reply update(Map<String, Object> row, Map<String, Object> body) {
        body.remove("objectId");
        body.remove("createdAt");
        row.putAll(body);
        row.put("updatedAt", now());
        return ok(map("updatedAt", row.get("updatedAt")));
    }

    private String insert(String className, Map<String, Object> row) {
        String id = randomId(10);
        row.put("objectId", id);
        row.put("createdAt", now());
        row.put("updatedAt", row.get("createdAt"));
        table(className).put(id, row);
        return id;
    }

    private Map<String, Object> findUser(String name) {
        for (Map<String, Object> user : table("_User").values()) {
            if (name.equals(user.get("username"))) return user;
        }
        return null;
    }

    private String newSession(String objectId) {
        String token = randomId(32);
        sessions.put(token, objectId);
        return token;
    }

    private Map<String, Map<String, Object>> table(String className) {
        return classes.computeIfAbsent(className, k -> new LinkedHashMap<>());
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> body(HttpExchange ex) throws IOException {
        String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        if (text.isBlank()) return new LinkedHashMap<>();
        return new LinkedHashMap<>((Map<String, Object>) normalize(parse(text)));
    }

    private static Object parse(String json) {
        try {
            return JSON.fromJson(json);
        } catch (IOException e) {
            throw new IllegalArgumentException(e.getMessage());
        }
    }

    /** JSON numbers arrive as doubles: whole ones are kept as longs, so they are written back as they came. */
    @SuppressWarnings("unchecked")
    private static Object normalize(Object value) {
        if (value instanceof Double d && d == Math.rint(d) && !d.isInfinite() && Math.abs(d) < 1e15) return d.longValue();
        if (value instanceof List<?> list) {
            List<Object> out = new ArrayList<>();
            for (Object o : list) out.add(normalize(o));
            return out;
        }
        if (value instanceof Map<?, ?> m) {
            Map<String, Object> out = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : m.entrySet()) out.put((String) e.getKey(), normalize(e.getValue()));
            return out;
        }
        return value;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                q.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return q;
    }

    private static String randomId(int length) {
        String chars = "abcdefghijklmnopqrstuvwxyz0123456789";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) sb.append(chars.charAt(RANDOM.nextInt(chars.length())));
        return sb.toString();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static Reply ok(Object body) {
        return new Reply(200, body);
    }

    private static Reply error(int status, int code, String message) {
        return new Reply(status, map("code", code, "error", message));
    }

    private record Reply(int status, Object body) {
    }
}
