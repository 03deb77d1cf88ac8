// Stand-in for the operator's platform server: a small HTTP server on the loopback address that
// answers the endpoints the app's presenters call (paths in com.zalrevan.network.api.*) from the
// state it keeps. Tests and the start example run it in-process; the app reaches it through the
// base URL setting R.string.base_url. Requests are served one at a time on the server's own thread.
package platform;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class PlatformServer {
    private final HttpServer http;
    private final ExecutorService executor;
    private final Platform platform;

    private PlatformServer(HttpServer http, ExecutorService executor, Platform platform) {
        this.http = http;
        this.executor = executor;
        this.platform = platform;
    }

    /** Starts a server with the stations of platform-data.json on 127.0.0.1:port (0 picks a free port). */
    public static PlatformServer start(int port) {
        HttpServer http;
        try {
            http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 16);
        } catch (IOException e) {
            throw new UncheckedIOException("cannot listen on 127.0.0.1:" + port, e);
        }
        int bound = http.getAddress().getPort();
        Platform platform = new Platform("http://127.0.0.1:" + bound);
        ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
            Thread t = new Thread(r, "platform-server-" + bound);
            t.setDaemon(true);
            return t;
        });
        PlatformServer server = new PlatformServer(http, executor, platform);
        http.createContext("/", server::serve);
        http.setExecutor(executor);
        http.start();
        return server;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** Registers an account and returns a login token for it (what the app sends in "token"). */
    public String addUser(String mobile, String password) {
        return platform.addUser(mobile, password);
    }

    /** Adds one station given as JSON in the shape of a station in platform-data.json. */
    public void addStation(String stationJson) {
        platform.addStationJson(stationJson);
    }

    /** Sets a connector's status: 0 offline, 1 idle, 2 occupied, 3 charging, 4 reserved, 255 fault. */
    public void setConnectorStatus(String connectorId, int status) {
        platform.setConnectorStatus(connectorId, status);
    }

    /** Sets an account's wallet balance in fen. */
    public void setBalance(String mobile, long fen) {
        platform.setBalance(mobile, fen);
    }

    /** An account's wallet balance in fen, after settling charges that have ended. */
    public long balance(String mobile) {
        return platform.balance(mobile);
    }

    /** The SMS code issued to a mobile number (sign-up or reset) and not used yet, or null. */
    public String lastSmsCode(String mobile) {
        return platform.lastSmsCode(mobile);
    }

    /** Every feedback message stored so far, oldest first. */
    public List<String> feedback() {
        return platform.feedback();
    }

    /** Moves the server's clock forward, so charges accrue (and end) as if that time had passed. */
    public void advanceClock(long millis) {
        platform.advanceClock(millis);
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            Platform.Reply reply;
            try {
                String token = exchange.getRequestHeaders().getFirst("token");
                reply = platform.handle(exchange.getRequestURI().getPath(), token,
                        new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            } catch (RuntimeException e) {
                reply = new Platform.Reply(500, "application/json; charset=utf-8",
                        "{\"code\":500,\"msg\":\"服务器内部错误\"}".getBytes(StandardCharsets.UTF_8));
            }
            exchange.getResponseHeaders().set("Content-Type", reply.contentType);
            exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply.body);
            }
        } finally {
            exchange.close();
        }
    }
}
