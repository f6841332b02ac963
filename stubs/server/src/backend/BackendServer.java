// Stand-in for the app's backend: every RetrofitInterface request (hosts *.edu-portal.example, or
// relative paths against the base URL) answered from small JSON files in stubs/server/data.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * HTTP server on 127.0.0.1 (JDK com.sun.net.httpserver) that routes on the request path, hosts
 * ignored, by the table in {@code <data dir>/routes.txt}, and answers in BaseModel's envelope
 * {@code {"success":true,"code":"OK","zhMsg":"成功","data":...}} or
 * {@code {"success":false,"code":"<CODE>","zhMsg":"<消息>","data":null}}.
 * The data dir is {@code stubs/server/data} below the working directory, or the system property
 * {@code backend.data}.
 */
public final class BackendServer {

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final HttpServer http;
    private final ExecutorService executor;
    private final Store store;
    private final Accounts accounts;
    private final List<Route> routes = new ArrayList<>();
    private final Map<String, Kinds.Handler> kinds = new HashMap<>();
    private boolean verbose;

    private BackendServer(int port, Path dataDir) throws IOException {
        store = new Store(dataDir);
        accounts = new Accounts(store);
        Kinds generic = new Kinds(this, store);
        generic.register(kinds);
        accounts.register(kinds);
        new Exams(store, generic).register(kinds);
        new Commerce(store, generic).register(kinds);
        new Curriculum(generic).register(kinds);
        List<String> lines = new ArrayList<>();
        try (java.util.stream.Stream<Path> files = Files.list(dataDir)) {
            for (Path file : (Iterable<Path>) files.filter(f -> f.getFileName().toString().matches("routes.*\\.txt")).sorted()::iterator) {
                lines.addAll(Files.readAllLines(file, StandardCharsets.UTF_8));
            }
        }
        for (String line : lines) {
            String l = line.trim();
            if (l.isEmpty() || l.startsWith("#")) {
                continue;
            }
            Route r = Route.parse(l);
            if (!r.kind.equals("file") && !kinds.containsKey(r.kind)) {
                throw new IllegalArgumentException("unknown kind in route: " + l);
            }
            routes.add(r);
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        executor = Executors.newSingleThreadExecutor(task -> {
            Thread t = new Thread(task, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::serve);
    }

    /** Starts on the given port of 127.0.0.1; 0 takes a free one. */
    public static BackendServer start(int port) {
        try {
            BackendServer s = new BackendServer(port, Paths.get(System.getProperty("backend.data", "stubs/server/data")));
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in cannot start", e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** e.g. http://127.0.0.1:8089/ */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** The last SMS code made for the phone (any purpose), or null. */
    public String smsCode(String phone) {
        return accounts.lastCode(phone);
    }

    public static void main(String[] args) {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        s.verbose = true;
        System.out.println("[backend] stand-in listening on " + s.baseUrl() + " with "
                + s.routes.size() + " routes from " + s.store.dir.toAbsolutePath());
    }

    // ---- dispatch ----

    private void serve(HttpExchange ex) throws IOException {
        try {
            Request q = new Request(ex);
            Route route = find(q.path);
            if (route == null) {
                log(q, "NO ROUTE");
                send(ex, 404, envelope(new Fail("NO_ROUTE", "接口不存在：" + q.path)));
                return;
            }
            if (route.kind.equals("file")) {
                String rest = q.path.substring(route.path.length());
                String dir = route.option("dir", "");
                serveFile(ex, q, dir.isEmpty() ? rest : dir + "/" + rest, route.option("default", ""));
                return;
            }
            q.user = accounts.userOf(q.token);
            JsonObject answer;
            try {
                if ((route.flag("auth") || route.flag("owned")) && q.user == null) {
                    throw Fail.tokenInvalid();
                }
                JsonElement data = kinds.get(route.kind).handle(route, q);
                if (route.flag("string")) {
                    data = new JsonPrimitive(GSON.toJson(data));
                }
                if (route.flag("wrap")) {
                    JsonObject w = new JsonObject();
                    w.add("data", data);
                    data = w;
                }
                answer = new JsonObject();
                answer.addProperty("success", true);
                answer.addProperty("code", "OK");
                answer.addProperty("zhMsg", "成功");
                answer.add("data", data == null ? JsonNull.INSTANCE : data);
            } catch (Fail f) {
                answer = envelope(f);
            }
            log(q, answer.get("code").getAsString());
            send(ex, 200, answer);
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, envelope(new Fail("SERVER_ERROR", "服务器内部错误")));
        } finally {
            ex.close();
        }
    }

    private Route find(String path) {
        Route best = null;
        for (Route r : routes) {
            if (r.matches(path) && (best == null || best.prefix && (!r.prefix || r.path.length() > best.path.length()))) {
                best = r;
            }
        }
        return best;
    }

    /** The file at path, else the route's default file (e.g. one placeholder picture for every picture). */
    private void serveFile(HttpExchange ex, Request q, String path, String fallback) throws IOException {
        byte[] bytes = store.file(path);
        if (bytes == null && !fallback.isEmpty()) {
            bytes = store.file(fallback);
        }
        if (bytes == null) {
            log(q, "NO FILE");
            send(ex, 404, envelope(Fail.noData()));
            return;
        }
        int from = 0;
        if (q.range != null && q.range.toLowerCase().startsWith("bytes=")) {
            String start = q.range.substring(6).split("-", 2)[0].trim();
            from = start.matches("\\d+") ? Integer.parseInt(start) : 0;
        }
        from = Math.min(from, bytes.length);
        String lower = path.toLowerCase();
        ex.getResponseHeaders().set("Content-Type", lower.endsWith(".png") ? "image/png"
                : lower.endsWith(".jpg") || lower.endsWith(".jpeg") ? "image/jpeg"
                : lower.endsWith(".pdf") ? "application/pdf"
                : lower.endsWith(".html") ? "text/html;charset=UTF-8" : "application/octet-stream");
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        if (from > 0) {
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (bytes.length - 1) + "/" + bytes.length);
        }
        log(q, "FILE");
        int length = bytes.length - from;
        ex.sendResponseHeaders(from > 0 ? 206 : 200, length == 0 ? -1 : length);
        if (length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes, from, length);
            }
        }
    }

    private static JsonObject envelope(Fail f) {
        JsonObject o = new JsonObject();
        o.addProperty("success", false);
        o.addProperty("code", f.code);
        o.addProperty("zhMsg", f.zhMsg);
        o.add("data", JsonNull.INSTANCE);
        return o;
    }

    /** Pictures (files/img/...) are answered at the stand-in's own address, as uploads are. */
    private void send(HttpExchange ex, int status, JsonObject body) throws IOException {
        byte[] bytes = GSON.toJson(body).replace("https://mapi.edu-portal.example/files/img/", baseUrl() + "files/img/").getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private void log(Request q, String outcome) {
        if (verbose || outcome.equals("NO ROUTE")) {
            System.out.println("[backend] " + q.method + " /" + q.path + " " + q.params.keySet() + " -> " + outcome);
        }
    }
}
