/*
 * Runs a real listener through $value$Listener.call: start() picks a free port, inits, attaches
 * hello and starts. Each test then sends HTTP requests to it, and stop() gracefully stops it after
 * every test. The config has auth at position 0 and one filter A, and init adds filters to it in
 * place.
 */
package ballerina.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValueImpl;
import org.ballerinalang.jvm.values.ObjectValue;
import org.junit.After;
import org.junit.Test;

/**
 * The listener's lifecycle through $value$Listener on a free port of this machine.
 */
public class ListenerTest {

    private final Strand strand = new Strand();
    /**
     * Answers any resource name with a greeting that echoes the name, so the body shows which
     * resource the path reached.
     */
    private final ObjectValue hello = new ObjectValue(new BObjectType("HelloService")) {
        @Override
        public Object call(Strand strand, String funcName, Object... args) {
            return "Hello from " + funcName;
        }
    };
    /**
     * JUnit makes a new instance per test, so each test starts from a fresh config with only A.
     */
    private final MapValueImpl config = AuthFiltersTest.config(AuthFiltersTest.auth(0), "A");
    private final ObjectValue listener = new $value$Listener((BObjectType) ___init.$type$Listener);
    private int port;

    // Initialises the listener on a free port, attaches hello and starts.
    private void start() throws IOException {
        // Port 0 lets the system choose a free port; the socket is closed at once so the listener
        // can bind it.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        assertNull(listener.call(strand, "$__init$", (long) port, true, config, true));
        assertNull(listener.call(strand, "__attach", hello, true, "hello", true));
        assertNull(listener.call(strand, "__start"));
    }

    private HttpURLConnection get(String path) throws IOException {
        // Connection: close asks for the connection to end after the response instead of staying
        // open for reuse.
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + port + path).openConnection();
        connection.setRequestProperty("Connection", "close");
        return connection;
    }

    @After
    public void stop() {
        // Also runs after gracefulStopClosesThePort has already stopped, and its result is not
        // checked.
        listener.call(strand, "__gracefulStop");
    }

    @Test
    public void startedListenerServesTheAttachedService() throws IOException {
        start();
        // The auth pair at position 0 goes before A, then the attribute filter goes in front of
        // everything.
        assertEquals("[AttributeFilter, AuthnFilter, AuthzFilter, A]", AuthFiltersTest.filters(config));
        HttpURLConnection connection = get("/hello/sayHello");
        assertEquals(200, connection.getResponseCode());
        assertEquals("Hello from sayHello",
                new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
        // No service is registered under /other, so the request gets 404.
        assertEquals(404, get("/other/sayHello").getResponseCode());
    }

    @Test
    public void detachedServiceIsNoLongerServed() throws IOException {
        start();
        assertNull(listener.call(strand, "__detach", hello, true));
        // The server is still running, but /hello is no longer registered, so this gives 404 and
        // not a connection error.
        assertEquals(404, get("/hello/sayHello").getResponseCode());
    }

    @Test
    public void gracefulStopClosesThePort() throws IOException {
        start();
        assertNull(listener.call(strand, "__gracefulStop"));
        // With the port closed, the connection is refused and getResponseCode throws
        // ConnectException.
        assertThrows(ConnectException.class, () -> get("/hello/sayHello").getResponseCode());
    }

    @Test
    public void takenPortGivesAnErrorValue() throws IOException {
        start();
        ObjectValue second = new $value$Listener((BObjectType) ___init.$type$Listener);
        // Init only creates the server without binding it, so init on the taken port succeeds.
        assertNull(second.call(strand, "$__init$", (long) port, true, AuthFiltersTest.config(null), true));
        // The bind fails here, and start returns the error as a value instead of throwing it.
        Object result = second.call(strand, "__start");
        assertTrue(result instanceof ErrorValue);
    }
}
