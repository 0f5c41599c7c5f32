// Stand-in for the Jalvevel server, which can't be had here: entry point, routing and HTTP plumbing.
package stub.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;

/**
 * Stand-in for the Jalvevel server, which can't be had here (see README, "Stand-in server").
 * A small working server on 127.0.0.1: REST under /v1 (JSON:API documents), GraphQL on POST /,
 * the survey, lesson and SSO pages, the BrasarioPX SDK's endpoints and Rollbar's item endpoint.
 * Every answer is computed from the in-memory {@link Store}, seeded from seed.json.
 */
public final class StandInServer {

    /** Who may call a route: anyone, a holder of a token still waiting for its second factor, or a signed-in user. */
    enum Access { OPEN, PENDING, AUTH }

    interface Handler { Reply handle(Req r) throws Exception; }

    private record Route(String method, Pattern pattern, Access access, Handler handler) { }

    private final HttpServer http;
    private final Store store;
    private final List<Route> routes = new ArrayList<>();

    private StandInServer(int port) throws IOException {
        store = Store.seeded();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        AuthApi.routes(this);
        CommentsApi.routes(this);
        ScoresApi.routes(this);
        ImproveApi.routes(this);
        AccountApi.routes(this);
        GraphQl.routes(this);
        Pages.routes(this);
        OutsideApis.routes(this);
        http.createContext("/", this::serve);
    }

    /** Starts a server on 127.0.0.1:port (tests use 8080, the app's Local environment). */
    public static StandInServer start(int port) {
        try {
            StandInServer server = new StandInServer(port);
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("stand-in server could not listen on " + port, e);
        }
    }

    public void stop() {
        http.stop(0);
    }

    /** The in-memory state: seed it or read what the app sent. */
    public Store store() {
        return store;
    }

    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        start(port);
        System.out.println("Stand-in server listening on http://127.0.0.1:" + port + " (Ctrl-C stops it)");
        Thread.currentThread().join();
    }

    void on(String method, String regex, Access access, Handler handler) {
        routes.add(new Route(method, Pattern.compile(regex), access, handler));
    }

    void on(String method, String regex, Handler handler) {
        on(method, regex, Access.AUTH, handler);
    }

    private void serve(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            synchronized (store) {
                reply = dispatch(new Req(ex, store));
            }
        } catch (ApiError e) {
            reply = Reply.error(e);
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.error(new ApiError(500, "internal_error", String.valueOf(e), null));
        }
        reply.headers.forEach((k, v) -> ex.getResponseHeaders().set(k, v));
        ex.getResponseHeaders().set("Content-Type", reply.type);
        ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private Reply dispatch(Req r) throws Exception {
        if (r.path.startsWith("/v1/")) {
            checkClientVersion(r);
        }
        boolean pathKnown = false;
        for (Route route : routes) {
            Matcher m = route.pattern.matcher(r.path);
            if (!m.matches()) {
                continue;
            }
            pathKnown = true;
            if (!route.method.equals(r.method)) {
                continue;
            }
            r.groups = m;
            if (route.access != Access.OPEN) {
                r.session = store.session(r.header("Authorization"));
                if (r.session == null) {
                    throw new ApiError(401, "unauthorized", "A valid bearer token is required", null);
                }
                if (route.access == Access.AUTH && "required".equals(r.session.path("tfa").asText())) {
                    throw new ApiError(403, "two_factor_required", "Verify the second factor first", null);
                }
            }
            return route.handler.handle(r);
        }
        throw pathKnown ? new ApiError(405, "method_not_allowed", r.method + " " + r.path, null)
                : new ApiError(404, "not_found", r.path, null);
    }

    /** A client older than the store's minimum gets 400 client_outdated; requests without the headers pass. */
    private void checkClientVersion(Req r) {
        ObjectNode config = store.config();
        String version = r.header("X-Jalvevel-Version");
        String build = r.header("X-Jalvevel-Build");
        boolean outdated = version != null && compareVersions(version, config.path("minimumVersion").asText("0")) < 0;
        if (build != null && build.matches("\\d+") && Long.parseLong(build) < config.path("minimumBuild").asLong(0)) {
            outdated = true;
        }
        if (outdated) {
            throw new ApiError(400, "client_outdated", "This version of the app is no longer supported", null);
        }
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("[.-]"), y = b.split("[.-]");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length && x[i].matches("\\d+") ? Integer.parseInt(x[i]) : 0;
            int q = i < y.length && y[i].matches("\\d+") ? Integer.parseInt(y[i]) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }

    /** One request: its path, decoded query, body, and the session of its bearer token. */
    static final class Req {
        final HttpExchange ex;
        final Store store;
        final String method;
        final String path;
        final Map<String, List<String>> query = new LinkedHashMap<>();
        Matcher groups;
        ObjectNode session;
        private byte[] body;

        Req(HttpExchange ex, Store store) throws IOException {
            this.ex = ex;
            this.store = store;
            this.method = ex.getRequestMethod();
            String raw = ex.getRequestURI().getRawPath().replaceAll("/+$", "");
            this.path = raw.isEmpty() ? "/" : decode(raw);
            parseForm(ex.getRequestURI().getRawQuery(), query);
        }

        String g(int i) {
            return groups.group(i);
        }

        String header(String name) {
            return ex.getRequestHeaders().getFirst(name);
        }

        /** The first value of a query parameter, or null. */
        String q(String name) {
            List<String> values = query.get(name);
            return values == null || values.isEmpty() ? null : values.get(0);
        }

        byte[] bytes() throws IOException {
            if (body == null) {
                InputStream in = ex.getRequestBody();
                if ("gzip".equalsIgnoreCase(header("Content-Encoding"))) {
                    in = new GZIPInputStream(in);
                }
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                in.transferTo(out);
                body = out.toByteArray();
            }
            return body;
        }

        String text() throws IOException {
            return new String(bytes(), StandardCharsets.UTF_8);
        }

        /** The body as JSON; an empty body reads as an empty object, malformed JSON is a 400. */
        JsonNode json() throws IOException {
            String text = text().trim();
            if (text.isEmpty()) {
                return Store.JSON.createObjectNode();
            }
            try {
                return Store.JSON.readTree(text);
            } catch (IOException e) {
                throw new ApiError(400, "invalid_body", "The body is not JSON", null);
            }
        }

        /** The attributes of a JSON:API request document ({"data":{"type","attributes"}}). */
        JsonNode attributes() throws IOException {
            return json().path("data").path("attributes");
        }

        /** Scheme and host the client used, for links back to this server. */
        String base() {
            String host = header("Host");
            return "http://" + (host == null ? "127.0.0.1:" + ex.getLocalAddress().getPort() : host);
        }

        ObjectNode employee() {
            return store.find("employees", session.path("employee").asText());
        }

        ObjectNode account() {
            return store.find("accounts", session.path("account").asText());
        }

        /** The context the signed-in employee may see, else 404 or 403. */
        ObjectNode context(String id) {
            ObjectNode context = store.find("contexts", id);
            if (context == null) {
                throw new ApiError(404, "not_found", "No context " + id, null);
            }
            if (!Store.texts(employee().path("contexts")).contains(id)) {
                throw new ApiError(403, "forbidden", "No access to context " + id, null);
            }
            return context;
        }
    }

    static void parseForm(String raw, Map<String, List<String>> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = decode(eq < 0 ? pair : pair.substring(0, eq));
            String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
            into.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
        }
    }

    static String decode(String s) {
        return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8);
    }

    /** An answer: status, content type, body and extra headers. */
    static final class Reply {
        final int status;
        final String type;
        final byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();

        Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        static Reply json(int status, JsonNode node) {
            return new Reply(status, "application/json; charset=utf-8", Store.write(node));
        }

        static Reply json(JsonNode node) {
            return json(200, node);
        }

        /** A JSON:API document. */
        static Reply api(JsonNode document) {
            return new Reply(200, "application/vnd.api+json", Store.write(document));
        }

        /** Success for calls whose body the app does not read. */
        static Reply ok() {
            return json(Store.JSON.createObjectNode());
        }

        static Reply html(String page) {
            return new Reply(200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
        }

        static Reply redirect(String location) {
            Reply reply = new Reply(302, "text/plain", new byte[0]);
            reply.headers.put("Location", location);
            return reply;
        }

        /** The error body ApiErrorHandler parses: {id, message, data}. */
        static Reply error(ApiError e) {
            ObjectNode body = Store.JSON.createObjectNode().put("id", e.id).put("message", e.getMessage());
            if (e.data != null) {
                body.set("data", e.data);
            }
            return json(e.status, body);
        }
    }

    static final class ApiError extends RuntimeException {
        final int status;
        final String id;
        final JsonNode data;

        ApiError(int status, String id, String message, JsonNode data) {
            super(message);
            this.status = status;
            this.id = id;
            this.data = data;
        }
    }
}
