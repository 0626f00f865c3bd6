package org.ballerinalang.net.http.serviceendpoint;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * The HTTP server of one listener and its services by base path, kept with the listener as native
 * data. A request for /{base}/{resource} calls that resource of the service under /{base}.
 */
class ListenerEndpoint implements HttpHandler {

    static final String NATIVE_KEY = "listenerEndpoint";

    final int port;
    final HttpServer server;
    final Map<String, ObjectValue> services = new ConcurrentHashMap<>();
    private final AtomicInteger inFlight = new AtomicInteger();

    ListenerEndpoint(int port) throws IOException {
        this.port = port;
        server = HttpServer.create();
        server.createContext("/", this);
    }

    static ListenerEndpoint of(ObjectValue listener) {
        return (ListenerEndpoint) listener.getNativeData(NATIVE_KEY);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        inFlight.incrementAndGet();
        try (exchange) {
            String path = exchange.getRequestURI().getPath();
            int slash = path.lastIndexOf('/');
            ObjectValue service = services.get(slash > 0 ? path.substring(0, slash) : "/");
            if (service == null) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            Object result = service.call(new Strand(), path.substring(slash + 1));
            byte[] body = String.valueOf(result).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
        } finally {
            inFlight.decrementAndGet();
        }
    }

    // The server's own stop waits out its whole delay on this JDK, so the requests in flight are
    // counted here, and the port closes as soon as none is left.
    void stopGracefully() throws InterruptedException {
        while (inFlight.get() > 0) {
            Thread.sleep(10);
        }
        server.stop(0);
    }
}
