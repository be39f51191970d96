// A stand-in for the app's backend server, written for running and testing the app here: a plain
// JDK HTTP server on 127.0.0.1 that answers the calls of the app's Retrofit interfaces from the
// state it keeps in memory (State). This file holds the HTTP side: routing, request reading,
// tokens, JSON answers and error bodies.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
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
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

/**
 * Routes are written as the interfaces name them ("receipts/{id}/images"). A leading country code
 * (the discovery list hands out "<base>id/") and the "user_panel/" segment are both optional, so
 * the same route answers the login-side and the user-panel-side clients.
 */
public final class BackendServer {

    /** Answers one call: a map, list or string goes out as JSON with 200, null as 204 No Content, bytes as a picture (JPEG or PNG). */
    interface Handler {
        Object handle(Req r);
    }

    private record Route(String method, String[] parts, boolean auth, Handler handler) {
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final boolean LOG = Boolean.getBoolean("backend.log");

    private final HttpServer http;
    private final ExecutorService pool;
    private final State state;
    private final List<Route> routes = new ArrayList<>();
    private final AccountRoutes account;
    private final RewardRoutes rewards;

    private BackendServer(HttpServer http) {
        this.http = http;
        state = new State(baseUrl());
        account = new AccountRoutes(state, this);
        rewards = new RewardRoutes(state, this);
        new SurveyRoutes(state, this);
        route("GET", "media/{file}", false, r -> picture(r.path.get("file")));
        pool = Executors.newCachedThreadPool(task -> {
            Thread t = new Thread(task, "backend-http");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
    }

    /** Starts the server on 127.0.0.1; port 0 takes any free port. */
    public static BackendServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        BackendServer server = new BackendServer(http);
        http.start();
        return server;
    }

    /** "http://127.0.0.1:PORT/": the discovery URL, and the root under which every country's API sits. */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public State state() {
        return state;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(server.baseUrl());
    }

    /** The picture behind every image link the state hands out ("media/<key>-<size>.jpg", "media/flag-<code>.png"): a plain black square. */
    private static byte[] picture(String file) {
        String format = file.substring(file.lastIndexOf('.') + 1);
        if (!format.equals("jpg") && !format.equals("png")) throw ApiError.notFound("Media");
        BufferedImage image = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, format, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** Registers a route; auth routes answer 401 unless the call carries a live access token. */
    void route(String method, String pattern, boolean auth, Handler handler) {
        routes.add(new Route(method, pattern.isEmpty() ? new String[0] : pattern.split("/"), auth, handler));
    }

    // ---- HTTP ----

    private void serve(HttpExchange ex) throws IOException {
        int status = 200;
        byte[] body;
        try {
            Object result = dispatch(read(ex));
            if (result instanceof byte[] bytes) {
                ex.getResponseHeaders().set("Content-Type", bytes[0] == (byte) 0x89 ? "image/png" : "image/jpeg");
                ex.sendResponseHeaders(200, bytes.length);
                try (OutputStream out = ex.getResponseBody()) {
                    out.write(bytes);
                }
                return;
            }
            body = result == null ? new byte[0] : GSON.toJson(result).getBytes(StandardCharsets.UTF_8);
            if (result == null) status = 204;
        } catch (ApiError e) {
            status = e.status;
            body = GSON.toJson(e.body()).getBytes(StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            body = GSON.toJson(new ApiError(500, "server_error", String.valueOf(e)).body()).getBytes(StandardCharsets.UTF_8);
        }
        if (LOG) System.out.println("[backend] " + ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + status);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, status == 204 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private Object dispatch(Req r) {
        if (state.maintenance) throw new ApiError(503, "510", "The service is under maintenance");
        boolean pathKnown = false;
        for (Route route : routes) {
            Map<String, String> params = match(route.parts, r.segments);
            if (params == null) continue;
            pathKnown = true;
            if (!route.method.equals(r.method)) continue;
            r.path = params;
            synchronized (state) {
                account.review();
                rewards.review();
                r.user = state.userFor(r.headers.get("authorization"));
                if (route.auth && r.user == null) {
                    throw new ApiError(401, "unauthorized", "The access token is missing, wrong or expired");
                }
                return route.handler.handle(r);
            }
        }
        throw pathKnown ? new ApiError(405, "method_not_allowed", r.method + " is not served here")
                : new ApiError(404, "not_found", "No such endpoint");
    }

    private static Map<String, String> match(String[] parts, List<String> segments) {
        if (parts.length != segments.size()) return null;
        Map<String, String> params = new HashMap<>();
        for (int i = 0; i < parts.length; i++) {
            if (parts[i].startsWith("{")) params.put(parts[i].substring(1, parts[i].length() - 1), segments.get(i));
            else if (!parts[i].equals(segments.get(i))) return null;
        }
        return params;
    }

    private Req read(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.method = ex.getRequestMethod();
        ex.getRequestHeaders().forEach((k, v) -> r.headers.put(k.toLowerCase(), v.get(0)));
        for (String s : ex.getRequestURI().getRawPath().split("/")) {
            if (!s.isEmpty()) r.segments.add(decode(s));
        }
        if (!r.segments.isEmpty() && state.country(r.segments.get(0)) != null) r.country = state.country(r.segments.remove(0));
        if (!r.segments.isEmpty() && r.segments.get(0).equals("user_panel")) r.segments.remove(0);
        parsePairs(ex.getRequestURI().getRawQuery(), r.query);

        byte[] raw = ex.getRequestBody().readAllBytes();
        String type = r.headers.getOrDefault("content-type", "");
        if (type.startsWith("application/json") && raw.length > 0) {
            JsonElement json = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
            if (json.isJsonObject()) {
                r.json = json.getAsJsonObject();
                r.json.entrySet().forEach(e -> {
                    if (e.getValue().isJsonPrimitive()) r.form.put(e.getKey(), e.getValue().getAsString());
                });
            }
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            parsePairs(new String(raw, StandardCharsets.UTF_8), r.form);
        } else if (type.startsWith("multipart/")) {
            parseMultipart(raw, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), r);
        }
        return r;
    }

    private static void parsePairs(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) into.put(decode(pair), "");
            else into.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
        }
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    /** Parts with a file name go to files, the others to form. */
    private static void parseMultipart(byte[] raw, String boundary, Req r) {
        String text = new String(raw, StandardCharsets.ISO_8859_1); // one char per byte, so indexes are byte offsets
        String delimiter = "--" + boundary;
        int at = text.indexOf(delimiter);
        while (at >= 0) {
            int start = at + delimiter.length();
            if (text.startsWith("--", start)) break;
            int next = text.indexOf("\r\n" + delimiter, start);
            if (next < 0) break;
            String part = text.substring(start + 2, next);
            int split = part.indexOf("\r\n\r\n");
            String head = part.substring(0, Math.max(split, 0)).toLowerCase(), content = part.substring(split + 4);
            String name = attribute(head, "name"), file = attribute(head, "filename");
            if (name != null) {
                if (file != null) r.files.put(name, content.getBytes(StandardCharsets.ISO_8859_1));
                else r.form.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
            at = next + 2;
        }
    }

    private static String attribute(String head, String key) {
        int i = head.indexOf(" " + key + "=\"");
        if (i < 0) i = head.indexOf(";" + key + "=\"");
        if (i < 0) return null;
        int from = i + key.length() + 3;
        return head.substring(from, head.indexOf('"', from));
    }

    // ---- What a route sees ----

    /** One call: path parameters, query, form (or the JSON body's top-level values), files, the signed-in user. */
    static final class Req {
        String method;
        final List<String> segments = new ArrayList<>();
        Map<String, String> path = new HashMap<>();
        final Map<String, String> headers = new HashMap<>(), query = new LinkedHashMap<>(), form = new LinkedHashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        JsonObject json;
        State.User user;
        State.Country country;

        /** A body field, or else a query parameter; null when absent. */
        String param(String name) {
            String v = form.get(name);
            return v != null ? v : query.get(name);
        }

        String required(String name) {
            String v = param(name);
            if (v == null || v.isBlank()) throw ApiError.field(name, "This field is required");
            return v.trim();
        }

        long longParam(String name, long fallback) {
            String v = param(name);
            try {
                return v == null || v.isEmpty() ? fallback : (long) Double.parseDouble(v);
            } catch (NumberFormatException e) {
                throw ApiError.field(name, "Not a number: " + v);
            }
        }

        Double doubleParam(String name) {
            String v = param(name);
            return v == null || v.isEmpty() || v.equals("null") ? null : Double.valueOf(v);
        }

        long id(String name) {
            try {
                return Long.parseLong(path.get(name));
            } catch (NumberFormatException e) {
                throw new ApiError(404, "not_found", "No such " + name + ": " + path.get(name));
            }
        }

        int page() {
            return (int) Math.max(1, longParam("page", 1));
        }

        /** The user's country once signed in, else the one in the URL, else the first. */
        State.Country country(State state) {
            return user != null ? user.country : country != null ? country : state.countries.get(0);
        }
    }

    /**
     * An error answer, in the shape ApiErrors reads: {"code", "message", "extra": [{"key",
     * "message"}]}. Field errors go out as 422 with one extra entry named after the field.
     */
    static final class ApiError extends RuntimeException {
        final int status;
        final String code;
        final List<Map<String, Object>> extra = new ArrayList<>();

        ApiError(int status, String code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }

        static ApiError field(String key, String message) {
            ApiError e = new ApiError(422, "validation_failed", message);
            e.extra.add(State.obj("key", key, "message", message));
            return e;
        }

        static ApiError notFound(String what) {
            return new ApiError(404, "not_found", what + " not found");
        }

        Map<String, Object> body() {
            Map<String, Object> m = State.obj("code", code, "message", getMessage());
            if (!extra.isEmpty()) m.put("extra", extra);
            return m;
        }
    }
}
