// Stand-in for the app's server, not the real one: the REST API of Retrofit/RestAPI.java (JDK HTTP
// server) and the Socket.IO server of Retrofit/SocketIO.java (netty-socketio), on 127.0.0.1, with in-memory state.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

/**
 * Core of the server stand-in: routes METHOD + path to the handlers that the area files register,
 * parses query, form, JSON and multipart requests, finds the signed-in account from the bearer
 * token and answers JSON through gson. Every handler runs holding the lock of state.
 */
public class StubServer {
    /** The area route files; a new area adds its register method here. */
    static final List<Consumer<StubServer>> AREAS = List.of(
            SessionRoutes::register, AccountRoutes::register, HomeRoutes::register, WalletRoutes::register,
            SecurityRoutes::register, StorageRoutes::register, KycRoutes::register, ChannelRoutes::register, ManagerRoutes::register, FlixerRoutes::register,
            PlaylistRoutes::register, CommunityRoutes::register, ContentRoutes::register,
            NoticeRoutes::register, SettingRoutes::register, CopyrightRoutes::register, LiveRoutes::register,
            ShortsRoutes::register, EventRoutes::register);

    /** How a route treats the access token: ignored, read when sent, or needed. */
    public enum Auth { NONE, OPTIONAL, REQUIRED }

    /** One endpoint. Its result goes out as JSON with status 200, unless it is a Reply. */
    public interface Handler {
        Object handle(Request req) throws Exception;
    }

    public final State state = new State();
    public final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    public final Jwt jwt = new Jwt();
    /** Token lifetimes in seconds (tests may shorten them before signing in). */
    public long accessTtl = 3600, refreshTtl = 14 * 86400;
    /** Fixture loaded by start, when the file exists. */
    public Path fixture = Paths.get("stubs/server/fixture.json");

    private final Map<String, Route> routes = new HashMap<>();
    private HttpServer http;
    private ExecutorService pool;
    private Sockets sockets;
    private int httpPort, socketPort;

    private static final class Route {
        final Auth auth;
        final Handler handler;

        Route(Auth auth, Handler handler) {
            this.auth = auth;
            this.handler = handler;
        }
    }

    /** Starts both servers on 127.0.0.1; a port of 0 takes a free one. */
    public void start(int httpPort, int socketPort) throws IOException {
        InetAddress loopback = InetAddress.getByName("127.0.0.1");
        http = HttpServer.create(new InetSocketAddress(loopback, httpPort), 0);
        this.httpPort = http.getAddress().getPort();
        if (socketPort == 0) {
            try (ServerSocket probe = new ServerSocket(0, 1, loopback)) {
                socketPort = probe.getLocalPort();
            }
        }
        this.socketPort = socketPort;
        if (Files.exists(fixture))
            state.load(JsonParser.parseString(new String(Files.readAllBytes(fixture), StandardCharsets.UTF_8)).getAsJsonObject(), gson, baseUrl());
        for (Consumer<StubServer> area : AREAS) area.accept(this);
        sockets = new Sockets(this);
        sockets.start(socketPort);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stubserver-http");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        http.start();
    }

    public void stop() {
        if (http != null) http.stop(0);
        if (pool != null) pool.shutdownNow();
        if (sockets != null) sockets.stop();
    }

    public int httpPort() {
        return httpPort;
    }

    public int socketPort() {
        return socketPort;
    }

    /** REST base URL, ending in "/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + httpPort + "/";
    }

    public String socketUrl() {
        return "http://127.0.0.1:" + socketPort;
    }

    public void route(String method, String path, Auth auth, Handler handler) {
        routes.put(method + " " + path, new Route(auth, handler));
    }

    /** Sends a Socket.IO event to every client registered with the account. */
    public void emitToAccount(String accountId, String event, Object data) {
        sockets.emitToAccount(accountId, event, data);
    }

    public void emitToAll(String event, Object data) {
        sockets.emitToAll(event, data);
    }

    // ---- sessions and tokens

    public State.Session startSession(State.Account a, String deviceType, String deviceUuid) {
        State.Session s = new State.Session();
        s.id = State.hex(16);
        s.account_id = a.account_id;
        s.device_type = deviceType;
        s.device_uuid = deviceUuid;
        s.created = System.currentTimeMillis();
        state.sessions.put(s.id, s);
        return s;
    }

    public String accessToken(State.Session s) {
        return jwt.issue(s.account_id, s.id, "access", accessTtl);
    }

    public String refreshToken(State.Session s) {
        return jwt.issue(s.account_id, s.id, "refresh", refreshTtl);
    }

    /** The live session of a token of the given type; an ended session or gone account is invalid. */
    public State.Session sessionFor(String token, String typ) throws Jwt.Invalid {
        JsonObject p = jwt.verify(token, typ);
        State.Session s = state.sessions.get(p.get("sid").getAsString());
        if (s == null || !state.accounts.containsKey(s.account_id)) throw new Jwt.Invalid(false);
        return s;
    }

    // ---- JSON views shared by the areas

    /** {"result_code": code}; code is a String or an int, as the app's model for the call reads it. */
    public static JsonObject result(Object code) {
        JsonObject o = new JsonObject();
        if (code instanceof Number) o.addProperty("result_code", (Number) code);
        else o.addProperty("result_code", String.valueOf(code));
        return o;
    }

    public static JsonObject error(Object code, String message) {
        JsonObject o = result(code);
        o.addProperty("error_message", message);
        return o;
    }

    /** What others see of an account (a UserModel without private fields). */
    public JsonObject publicUser(State.Account a) {
        JsonObject u = new JsonObject();
        u.addProperty("account_id", a.account_id);
        u.addProperty("name", a.name);
        u.addProperty("thumb_img", a.thumb_img);
        u.addProperty("thumb_bucket_url", a.thumb_bucket_url);
        u.addProperty("grade", a.grade);
        u.addProperty("country", a.country);
        u.addProperty("lang", a.lang);
        u.addProperty("status", a.status);
        u.addProperty("created", a.created);
        return u;
    }

    /**
     * A page of contents in the ContentListModel shape (int result_code), with the channels of
     * those contents and the users who own the channels.
     */
    public JsonObject contentList(List<State.Content> list, int start, int pageSize) {
        JsonObject out = result(1);
        out.addProperty("start", start);
        out.addProperty("page_size", pageSize);
        out.addProperty("total_count", list.size());
        JsonArray contents = new JsonArray();
        JsonObject channels = new JsonObject(), users = new JsonObject();
        for (State.Content c : list.subList(Math.min(start, list.size()), Math.min(start + pageSize, list.size()))) {
            contents.add(gson.toJsonTree(c));
            State.Channel ch = state.channels.get(c.channel_id);
            if (ch == null) continue;
            channels.add(ch.channel_id, gson.toJsonTree(ch));
            State.Account owner = state.accounts.get(ch.account_id);
            if (owner != null) users.add(owner.account_id, publicUser(owner));
        }
        out.add("contents", contents);
        out.add("channels", channels);
        out.add("users", users);
        return out;
    }

    // ---- HTTP

    /** A parsed request. param() reads the query, then form or multipart fields, then JSON. */
    public static class Request {
        public String method, path;
        public Map<String, List<String>> headers;
        public final Map<String, String> query = new HashMap<>(), form = new HashMap<>();
        public final Map<String, Part> files = new HashMap<>();
        public JsonObject json;
        public byte[] body;
        /** The signed-in account and its session, or null for a guest. */
        public State.Account account;
        public State.Session session;

        public String header(String name) {
            for (Map.Entry<String, List<String>> h : headers.entrySet())
                if (h.getKey() != null && h.getKey().equalsIgnoreCase(name) && !h.getValue().isEmpty())
                    return h.getValue().get(0);
            return null;
        }

        public String param(String name) {
            if (query.containsKey(name)) return query.get(name);
            if (form.containsKey(name)) return form.get(name);
            if (json != null && json.has(name) && !json.get(name).isJsonNull())
                return json.get(name).isJsonPrimitive() ? json.get(name).getAsString() : json.get(name).toString();
            return null;
        }

        public int intParam(String name, int fallback) {
            String v = param(name);
            try {
                return v == null ? fallback : Integer.parseInt(v.trim());
            } catch (NumberFormatException e) {
                return fallback;
            }
        }
    }

    /** A file of a multipart request, kept in memory. */
    public static class Part {
        public final String filename, contentType;
        public final byte[] data;

        Part(String filename, String contentType, byte[] data) {
            this.filename = filename;
            this.contentType = contentType;
            this.data = data;
        }
    }

    /** An answer other than JSON with status 200. */
    public static class Reply {
        final int status;
        final String type;
        final byte[] data;

        public Reply(int status, String type, byte[] data) {
            this.status = status;
            this.type = type;
            this.data = data;
        }

        public static Reply json(int status, JsonElement body) {
            return new Reply(status, "application/json; charset=utf-8", body.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            Request req = parse(ex);
            synchronized (state) {
                reply = dispatch(req);
            }
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.json(500, error("-999", String.valueOf(e)));
        }
        ex.getResponseHeaders().set("Content-Type", reply.type);
        ex.sendResponseHeaders(reply.status, reply.data.length == 0 ? -1 : reply.data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply.data);
        }
    }

    private Reply dispatch(Request req) throws Exception {
        Route route = routes.get(req.method + " " + req.path);
        if (route == null) {
            State.StoredFile f = state.files.get(req.path);
            if (f != null && req.method.equals("GET")) return new Reply(200, f.type, f.data);
            return Reply.json(404, error("-404", "NOT_FOUND " + req.method + " " + req.path));
        }
        if (route.auth != Auth.NONE) {
            // The app sends the renewed token as "access_token" when it retries after a 401.
            String token = req.header("access_token");
            String bearer = req.header("Authorization");
            if ((token == null || token.isEmpty()) && bearer != null && bearer.startsWith("Bearer "))
                token = bearer.substring(7).trim();
            if (token != null && !token.isEmpty()) {
                try {
                    req.session = sessionFor(token, "access");
                    req.account = state.accounts.get(req.session.account_id);
                } catch (Jwt.Invalid e) {
                    return Reply.json(401, e.expired ? error("-200", "ACCESS_TOKEN_EXPIRED") : error("-202", "INVALID_TOKEN"));
                }
            } else if (route.auth == Auth.REQUIRED) {
                return Reply.json(401, error("-202", "LOGIN_REQUIRED"));
            }
        }
        Object out = route.handler.handle(req);
        if (out instanceof Reply) return (Reply) out;
        return Reply.json(200, out instanceof JsonElement ? (JsonElement) out : gson.toJsonTree(out));
    }

    private static Request parse(HttpExchange ex) throws IOException {
        Request req = new Request();
        req.method = ex.getRequestMethod().toUpperCase();
        String path = ex.getRequestURI().getPath();
        req.path = path.length() > 1 && path.endsWith("/") ? path.substring(0, path.length() - 1) : path;
        req.headers = ex.getRequestHeaders();
        decodeForm(ex.getRequestURI().getRawQuery(), req.query);
        try (InputStream in = ex.getRequestBody()) {
            req.body = in.readAllBytes();
        }
        String type = req.header("Content-Type");
        if (type == null || req.body.length == 0) return req;
        String lower = type.toLowerCase();
        if (lower.startsWith("application/x-www-form-urlencoded")) {
            decodeForm(new String(req.body, StandardCharsets.UTF_8), req.form);
        } else if (lower.contains("json")) {
            JsonElement e = JsonParser.parseString(new String(req.body, StandardCharsets.UTF_8));
            if (e.isJsonObject()) req.json = e.getAsJsonObject();
        } else if (lower.startsWith("multipart/")) {
            parseMultipart(req, headerParam(type, "boundary"));
        }
        return req;
    }

    private static void decodeForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    /** A parameter such as boundary="x" or name="x" of a header value. */
    private static String headerParam(String header, String name) {
        for (String p : header.split(";")) {
            p = p.trim();
            if (p.toLowerCase().startsWith(name + "=")) {
                String v = p.substring(name.length() + 1);
                return v.startsWith("\"") && v.endsWith("\"") ? v.substring(1, v.length() - 1) : v;
            }
        }
        return null;
    }

    /** Splits a multipart body on its boundary: parts with a filename are files, others fields. */
    private static void parseMultipart(Request req, String boundary) {
        if (boundary == null) return;
        byte[] b = req.body, delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(b, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 >= b.length || (b[start] == '-' && b[start + 1] == '-')) break;
            int headEnd = indexOf(b, blank, start);
            int next = headEnd < 0 ? -1 : indexOf(b, delim, headEnd + 4);
            if (next < 0) break;
            String disposition = null, contentType = null;
            for (String line : new String(b, start, headEnd - start, StandardCharsets.UTF_8).split("\r\n")) {
                int colon = line.indexOf(':');
                if (colon < 0) continue;
                String key = line.substring(0, colon).trim().toLowerCase(), value = line.substring(colon + 1).trim();
                if (key.equals("content-disposition")) disposition = value;
                else if (key.equals("content-type")) contentType = value;
            }
            byte[] data = Arrays.copyOfRange(b, headEnd + 4, Math.max(headEnd + 4, next - 2));
            String name = disposition == null ? null : headerParam(disposition, "name");
            String filename = disposition == null ? null : headerParam(disposition, "filename");
            if (name != null) {
                if (filename != null) req.files.put(name, new Part(filename, contentType, data));
                else req.form.put(name, new String(data, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++)
                if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** Start command: StubServer HTTP_PORT SOCKET_PORT. Runs until the process is stopped. */
    public static void main(String[] args) throws Exception {
        StubServer server = new StubServer();
        server.start(Integer.parseInt(args[0]), Integer.parseInt(args[1]));
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println("stub server: REST " + server.baseUrl() + " , Socket.IO " + server.socketUrl());
        System.out.println("fixture " + server.fixture + ": " + server.state.accounts.size() + " accounts, "
                + server.state.channels.size() + " channels, " + server.state.categories.size() + " categories, "
                + server.state.contents.size() + " contents");
        for (State.Account a : server.state.accounts.values())
            System.out.println("  account " + a.account_id + " " + a.email + " (" + a.name + ")");
        for (State.Content c : server.state.contents.values())
            System.out.println("  content " + c.content_id + " \"" + c.title + "\" thumb " + c.thumb_bucket_url + "/thumbs/l/" + c.thumb_img);
        Thread.currentThread().join();
    }
}
