// Stand-in for the app's backend (the paths of api/ApiService.kt), written from the app's callers.
package com.galdevex.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The server, on loopback only. Every answer is the envelope {code, message, data} the app reads
 * as BaseResp: code 0 on success, AUTH_ERROR when a call that needs a user has no valid token
 * header, FAIL with a message the app shows otherwise. Paths are served under /gateway/ (the app's
 * base URL) and at the root as well, for the one path the app sends with a leading slash.
 * Each area adds its paths to the route table in its own *Routes class; a path ending in "{id}"
 * takes any last segment, which the handler reads as the argument "id". The video upload's STS
 * request and object puts (OssRoutes) are answered before the route table, in their own forms.
 */
public class BackendServer {
    public static final int OK = 0;
    public static final int FAIL = 1;
    public static final int AUTH_ERROR = 7003;
    private static final String GATEWAY = "/gateway/";

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    public interface Handler {
        Object handle(Call call) throws ApiError;
    }

    private record Route(boolean needsUser, Handler handler) {}

    private final Map<String, Route> routes = new HashMap<>();
    private final Store store;
    private HttpServer http;

    public BackendServer(Store store) {
        this.store = store;
        ShellRoutes.register(this);
        AccountRoutes.register(this);
        HomeRoutes.register(this);
        PostRoutes.register(this);
        HospitalRoutes.register(this);
        HospitalDetailRoutes.register(this);
        CommunityRoutes.register(this);
        PublishRoutes.register(this);
        ProfileRoutes.register(this);
        MineRoutes.register(this);
        KePuRoutes.register(this);
        NoticeRoutes.register(this);
        ServiceRoutes.register(this);
        InstitutionRoutes.register(this);
        UploadRoutes.register(this);
    }

    public Store store() {
        return store;
    }

    /** Adds a path (relative to /gateway/, as in ApiService) to the route table. */
    public void route(String method, String path, boolean needsUser, Handler handler) {
        routes.put(method + " " + path, new Route(needsUser, handler));
    }

    /** Starts on 127.0.0.1; port 0 takes a free port. Returns the port. */
    public int start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.start();
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        path = path.startsWith(GATEWAY) ? path.substring(GATEWAY.length()) : path.substring(1);
        if (OssRoutes.serve(store, exchange, path)) {
            return;
        }
        Route route = routes.get(exchange.getRequestMethod() + " " + path);
        String id = null;
        if (route == null && path.contains("/")) {
            id = path.substring(path.lastIndexOf('/') + 1);
            route = routes.get(exchange.getRequestMethod() + " " + path.substring(0, path.lastIndexOf('/') + 1) + "{id}");
        }
        String page = store.pages.get(path);
        if (route == null && page != null) {
            send(exchange, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
            return;
        }
        byte[] file = route == null ? store.files.get(path) : null;
        if (file != null) {
            String type = URLConnection.guessContentTypeFromName(path);
            send(exchange, 200, type == null ? "application/octet-stream" : type, file);
            return;
        }
        int status = 200;
        JsonObject answer;
        if (route == null) {
            status = 404;
            answer = envelope(404, "接口不存在：" + path, null);
        } else {
            try {
                synchronized (store) {
                    Call call = new Call(exchange, store);
                    if (id != null) {
                        call.query.put("id", id);
                    }
                    if (route.needsUser && call.user == null) {
                        throw new ApiError(AUTH_ERROR, "登录已失效，请重新登录");
                    }
                    answer = envelope(OK, "操作成功", route.handler.handle(call));
                }
            } catch (ApiError e) {
                answer = envelope(e.code, e.getMessage(), null);
            } catch (RuntimeException e) {
                e.printStackTrace();
                status = 500;
                answer = envelope(500, "服务器错误", null);
            }
        }
        send(exchange, status, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static JsonObject envelope(int code, String message, Object data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("message", message);
        answer.add("data", GSON.toJsonTree(data));
        return answer;
    }

    /** One page of items in the shape of com.solvinia.bean.Page, from currentPage (from 1) and size. */
    public static JsonObject page(List<?> items, Call call) {
        return page(items, call.intArg("currentPage", 1), call.intArg("size", 20));
    }

    public static JsonObject page(List<?> items, int currentPage, int pageSize) {
        int current = Math.max(1, currentPage);
        int size = Math.max(1, pageSize);
        int from = Math.min(items.size(), (current - 1) * size);
        JsonObject page = new JsonObject();
        page.add("records", GSON.toJsonTree(items.subList(from, Math.min(items.size(), from + size))));
        page.addProperty("total", items.size());
        page.addProperty("size", size);
        page.addProperty("current", current);
        page.addProperty("pages", (items.size() + size - 1) / size);
        page.add("countId", null);
        page.addProperty("hitCount", false);
        page.add("maxLimit", null);
        page.addProperty("optimizeCountSql", true);
        page.add("orders", new JsonArray());
        page.addProperty("searchCount", true);
        return page;
    }

    /** Usage: BackendServer [port [data file]]; defaults 8080 and stubs/server/data.json. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path data = Path.of(args.length > 1 ? args[1] : "stubs/server/data.json");
        BackendServer server = new BackendServer(Store.load(data));
        port = server.start(port);
        System.out.println("Backend stand-in on http://127.0.0.1:" + port + "/ (run the app with -Dapi.host=http://127.0.0.1:" + port + "/), data " + data);
    }
}
