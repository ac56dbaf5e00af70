/*
 * Replacement for the app's own backend, which can't be had: a small HTTP server (JDK com.sun.net.httpserver + Gson)
 * answering the paths of http/ApiService under /farming-api/ with the envelope HttpResult reads
 * ({success, code, message, result}). State lives in memory, seeded from stubs/server/data/*.json.
 * Start alone: mvn -q test-compile exec:java (see README); from tests: FarmServer.start(0).
 */
package farmserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public class FarmServer {

    public static final String PREFIX = "/farming-api/";
    /** Code the app treats as "not signed in" (CallbackCommon). */
    public static final int NOT_LOGGED_IN = 555;

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    public interface Handler {
        Object handle(Req req);
    }

    /** A failed call: answered with success=false and this code and message. */
    public static class ApiError extends RuntimeException {
        final int code;
        /** Sent as the envelope's result (e.g. the top-up order id of code 556). */
        Object result;

        public ApiError(int code, String message) {
            super(message);
            this.code = code;
        }

        public ApiError(int code, String message, Object result) {
            this(code, message);
            this.result = result;
        }

        public ApiError(String message) {
            this(500, message);
        }
    }

    /** Uploaded file of a multipart request. */
    public static class Upload {
        public final String name;
        public final byte[] bytes;

        Upload(String name, byte[] bytes) {
            this.name = name;
            this.bytes = bytes;
        }
    }

    /** One request: query and form parameters, JSON body, uploads, the signed-in user (when the token is valid). */
    public static class Req {
        public final String method;
        public final String path;
        public final Map<String, String> params = new LinkedHashMap<>();
        public JsonObject body = new JsonObject();
        public final List<Upload> uploads = new ArrayList<>();
        public JsonObject user;
        public String token;

        Req(String method, String path) {
            this.method = method;
            this.path = path;
        }

        /** A parameter from the query, the form or the JSON body; null when absent or empty. */
        public String get(String name) {
            String v = params.get(name);
            if (v == null && body.has(name) && !body.get(name).isJsonNull()) {
                JsonElement e = body.get(name);
                v = e.isJsonPrimitive() ? e.getAsString() : e.toString();
            }
            return v == null || v.isEmpty() ? null : v;
        }

        public String need(String name) {
            String v = get(name);
            if (v == null) {
                throw new ApiError("缺少参数 " + name);
            }
            return v;
        }

        public int getInt(String name, int def) {
            String v = get(name);
            return v == null ? def : Integer.parseInt(v);
        }

        /** The signed-in user, or 555 when the call has no valid token. */
        public JsonObject user() {
            if (user == null) {
                throw new ApiError(NOT_LOGGED_IN, "请先登录");
            }
            return user;
        }

        public String userId() {
            return user().get("id").getAsString();
        }

        /** Copies the fields that the call sends onto a row; fields it leaves out keep their value. */
        public void copySent(JsonObject row, String... fields) {
            for (String f : fields) {
                if (get(f) != null) {
                    row.addProperty(f, get(f));
                }
            }
        }

        /** The last path segment, for paths like sys/dict/getDictItems/{dictCode}. */
        public String tail() {
            return path.substring(path.lastIndexOf('/') + 1);
        }
    }

    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, Handler> prefixRoutes = new LinkedHashMap<>();
    private HttpServer http;
    public final Store store;

    public FarmServer(Store store) {
        this.store = store;
        Api.register(this);
    }

    /** Adds a route; a path ending in "/*" matches every path below it. */
    public void route(String method, String path, Handler handler) {
        if (path.endsWith("/*")) {
            prefixRoutes.put(method + " " + path.substring(0, path.length() - 1), handler);
        } else {
            routes.put(method + " " + path, handler);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The address to give the app as the system property farming.server. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public static FarmServer start(int port) throws IOException {
        FarmServer server = new FarmServer(Store.load(new File(System.getProperty("farming.data", "stubs/server/data"))));
        server.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.http.createContext("/", server::serve);
        server.http.setExecutor(Executors.newFixedThreadPool(4));
        server.http.start();
        return server;
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8899;
        FarmServer server = start(port);
        System.out.println("Farm server listening on " + server.baseUrl() + " (app setting: -Dfarming.server=" + server.baseUrl() + ")");
    }

    private void serve(HttpExchange ex) throws IOException {
        int status = 200;
        byte[] out;
        String contentType = "application/json;charset=utf-8";
        try {
            String rawPath = ex.getRequestURI().getRawPath();
            if (!rawPath.startsWith(PREFIX)) {
                throw new ApiError(404, "not found");
            }
            Req req = new Req(ex.getRequestMethod(), URLDecoder.decode(rawPath.substring(PREFIX.length()), "UTF-8"));
            parseParams(req.params, ex.getRequestURI().getRawQuery());
            readBody(ex, req);
            req.token = ex.getRequestHeaders().getFirst("X-Access-Token");
            req.user = store.userByToken(req.token);
            if (req.method.equals("GET") && req.path.startsWith("sys/common/view/")) {
                byte[] file = store.files.get(req.path.substring("sys/common/view/".length()));
                if (file == null) {
                    throw new ApiError(404, "no such file");
                }
                out = file;
                contentType = "application/octet-stream";
            } else {
                Object result;
                synchronized (store) {
                    result = find(req).handle(req);
                }
                if (result instanceof Raw) {
                    out = ((Raw) result).bytes;
                    contentType = ((Raw) result).contentType;
                } else {
                    out = result instanceof Reply ? envelope(true, 200, ((Reply) result).message, ((Reply) result).result)
                            : envelope(true, 200, "操作成功！", result);
                }
            }
        } catch (ApiError e) {
            out = envelope(false, e.code, e.getMessage(), e.result);
            if (e.code == 404) {
                status = 404;
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            out = envelope(false, 500, "操作失败：" + e, null);
        }
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private Handler find(Req req) {
        Handler h = routes.get(req.method + " " + req.path);
        if (h == null) {
            for (Map.Entry<String, Handler> e : prefixRoutes.entrySet()) {
                if ((req.method + " " + req.path).startsWith(e.getKey())) {
                    return e.getValue();
                }
            }
            throw new ApiError(404, "no route " + req.method + " " + req.path);
        }
        return h;
    }

    private static byte[] envelope(boolean success, int code, String message, Object result) {
        JsonObject o = new JsonObject();
        o.addProperty("success", success);
        o.addProperty("code", code);
        o.addProperty("message", message);
        o.add("result", GSON.toJsonTree(result));
        o.addProperty("timestamp", System.currentTimeMillis());
        return GSON.toJson(o).getBytes(StandardCharsets.UTF_8);
    }

    private static void parseParams(Map<String, String> into, String raw) throws IOException {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            into.put(k, v);
        }
    }

    private static void readBody(HttpExchange ex, Req req) throws IOException {
        byte[] data;
        try (InputStream in = ex.getRequestBody()) {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            in.transferTo(buf);
            data = buf.toByteArray();
        }
        if (data.length == 0) {
            return;
        }
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("application/json")) {
            JsonElement e = JsonParser.parseString(new String(data, StandardCharsets.UTF_8));
            if (e.isJsonObject()) {
                req.body = e.getAsJsonObject();
            }
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            parseParams(req.params, new String(data, StandardCharsets.UTF_8));
        } else if (type.startsWith("multipart/form-data")) {
            Multipart.parse(type, data, req);
        }
    }
}
