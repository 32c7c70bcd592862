/* Stand-in for the app's backend, which can't be had: a small working HTTP server on 127.0.0.1 that answers the
   endpoints the app's jobs call (TravelApi / ApiService paths, also those the app declares under
   https://backend.example/, which reach it through the same base URL) in the envelope the app parses
   ({"code":"success","message":..,"result":..}, without "result" when there is none), computed from the requests
   and the in-memory State. Every API request must carry the app's signature (timestamp + sign, see
   com.telrobex.retrofit.sign.SignUtils), else it is answered with code "sign_error"; an unknown path is answered
   with code "not_found" and logged; one from a session that a later login of its account ended with
   "logged_in_elsewhere". GET /operator/<action> does what an operator or a driver would (see
   Operator); what it pushes to a user goes over its MQTT broker (Broker); static/, download/, h5/ and travelpage/ serve the pictures, packages and pages the answers link to (see Assets).
   Only the JDK and Gson. */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public final class StubServer {

    private final HttpServer server;
    private final ExecutorService executor;
    private final State state;
    private final Endpoints endpoints;
    private final Operator operator;
    private final Assets assets;
    private final Broker broker;
    /**
     * The code of an answer to a session that a later login of the same account ended (the app's
     * ApiResult.CODE_LOGGED_IN_ELSEWHERE).
     */
    static final String LOGGED_IN_ELSEWHERE = "logged_in_elsewhere";

    private final Gson gson = new GsonBuilder().serializeNulls().create();

    private StubServer(HttpServer server, ExecutorService executor, State state, Broker broker) {
        this.server = server;
        this.executor = executor;
        this.state = state;
        this.broker = broker;
        state.broker = broker;
        this.endpoints = new Endpoints(state);
        this.operator = new Operator(state);
        Orders.register(state, endpoints, operator);
        Shop.register(state, endpoints, operator);
        Wallet wallet = Wallet.register(state, endpoints, operator);
        Income.register(state, endpoints, operator, wallet);
        Enterprise.register(state, endpoints, operator, wallet);
        Share.register(state, endpoints);
        Coupons.register(state, endpoints, operator);
        Invoices.register(state, endpoints);
        Messages.register(state, endpoints);
        Safety.register(state, endpoints);
        Profile.register(state, endpoints);
        this.assets = new Assets(state);
    }

    /**
     * Starts a server on 127.0.0.1 at the port (0: any free port).
     */
    public static StubServer start(int port) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            ExecutorService executor = Executors.newCachedThreadPool(runnable -> {
                Thread thread = new Thread(runnable, "stub-server");
                thread.setDaemon(true);
                return thread;
            });
            http.setExecutor(executor);
            StubServer stub = new StubServer(http, executor, new State(), new Broker());
            http.createContext("/", stub::serve);
            http.start();
            stub.state.baseUrl = stub.baseUrl();
            return stub;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /**
     * The MQTT broker's address ("tcp://127.0.0.1:PORT"), for the app's push setting mqtt.broker.url.
     */
    public String brokerUrl() {
        return broker.url();
    }

    public State state() {
        return state;
    }

    public void stop() {
        server.stop(0);
        broker.stop();
        executor.shutdownNow();
        try {
            executor.awaitTermination(2, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Adds an endpoint.
     */
    void route(String method, String path, Endpoints.Handler handler) {
        endpoints.route(method, path, handler);
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            Request request = Request.read(exchange);
            String path = request.path;
            if (path.startsWith("operator/")) {
                String text;
                synchronized (state) {
                    text = operator.run(path.substring("operator/".length()), request);
                }
                System.out.println("[server] operator " + path.substring("operator/".length()) + ": "
                        + (text.contains("\n") ? text.substring(0, text.indexOf('\n')) + " ..." : text));
                send(exchange, 200, "text/plain; charset=UTF-8", (text + "\n").getBytes(StandardCharsets.UTF_8));
            } else if (Assets.handles(path) && ("GET".equals(request.method) || "HEAD".equals(request.method))) {
                Assets.File file = assets.get(path, exchange.getRequestURI().getRawQuery());
                if (file == null) {
                    System.out.println("[server] no file " + request.method + " /" + path);
                    send(exchange, 404, "text/plain; charset=UTF-8", "not found\n".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(exchange, 200, file.type, "HEAD".equals(request.method) ? null : file.bytes);
                }
            } else {
                api(exchange, request);
            }
        } catch (RuntimeException e) {
            System.out.println("[server] error " + exchange.getRequestMethod() + " " + exchange.getRequestURI() + ": " + e);
            e.printStackTrace(System.out);
            sendEnvelope(exchange, envelope("server_error", "服务器错误: " + e, null));
        } finally {
            exchange.close();
        }
    }

    private void api(HttpExchange exchange, Request request) throws IOException {
        Endpoints.Handler handler = endpoints.find(request.method, request.path);
        String code;
        JsonObject answer;
        if (handler == null) {
            System.out.println("[server] no endpoint " + request.method + " /" + request.path);
            code = "not_found";
            answer = envelope(code, "接口不存在: " + request.method + " /" + request.path, null);
        } else if (!request.signOk()) {
            System.out.println("[server] sign error " + request.method + " /" + request.path + " " + request.paramMap());
            code = "sign_error";
            answer = envelope(code, "签名错误", null);
        } else if (sessionEnded(request)) {
            code = LOGGED_IN_ELSEWHERE;
            answer = envelope(code, "您的账号已在其他设备登录", null);
        } else {
            synchronized (state) {
                try {
                    answer = envelope("success", "操作成功", handler.handle(request));
                    code = "success";
                } catch (Endpoints.ApiError e) {
                    code = e.code;
                    answer = envelope(e.code, e.getMessage(), e.result);
                }
            }
        }
        state.record(request.method, request.path, request.paramMap(), code);
        sendEnvelope(exchange, answer);
    }

    /**
     * Whether the request's session (token, the one its user's login handed out) was ended by a later login of
     * the same account.
     */
    private boolean sessionEnded(Request request) {
        String token = request.param("token");
        synchronized (state) {
            State.User user = state.user(request.param("userId"));
            return token != null && user != null && user.token != null && !user.token.equals(token);
        }
    }

    /**
     * The answer's envelope; without a result (most failures, a success with nothing to say) "result" is left out
     * rather than null, since the app reads it with Gson as the endpoint's bean and Gson refuses a JSON null where
     * it expects a JsonObject (the failure would then reach the app as unreadable, its message never shown).
     */
    private static JsonObject envelope(String code, String message, JsonElement result) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("code", code);
        envelope.addProperty("message", message);
        if (result != null && !result.isJsonNull()) {
            envelope.add("result", result);
        }
        return envelope;
    }

    private void sendEnvelope(HttpExchange exchange, JsonObject envelope) throws IOException {
        send(exchange, 200, "application/json; charset=UTF-8", gson.toJson(envelope).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes == null ? -1 : bytes.length == 0 ? -1 : bytes.length);
        if (bytes != null && bytes.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    /**
     * Starts the server on the port given (default 0, any free port) and prints its base URL; runs until killed.
     */
    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        StubServer server = start(port);
        System.out.println(server.baseUrl());
        System.out.flush();
        Thread.currentThread().join();
    }
}
