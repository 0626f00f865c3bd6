// Starts a listener on the port given as the argument, with one filter of its own and an auth
// config, serves the hello service on it, and at the end of standard input detaches the service
// and stops.

import java.io.IOException;
import java.io.OutputStream;

import ballerina.http.$value$Listener;
import ballerina.http.___init;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BArrayType;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.types.BRecordType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ArrayValueImpl;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValueImpl;
import org.ballerinalang.jvm.values.ObjectValue;

public class HelloListener {

    public static void main(String[] args) throws IOException {
        // The port comes from the first argument, so with no argument or a non-number, main ends
        // with an exception before anything is built. It stays a long because the listener stores
        // it as given, and InitEndpoint narrows it to int.
        long port = Long.parseLong(args[0]);
        // One strand serves every listener call in main.
        Strand strand = new Strand();

        ArrayValue filters = new ArrayValueImpl(new BArrayType(BTypes.typeAny, -1), -1);
        // This filter gives null for any method name. After init, the loop below prints
        // AttributeFilter, RequestLogFilter, AuthnFilter, AuthzFilter.
        filters.add(0, new ObjectValue(new BObjectType("RequestLogFilter")) {
            @Override
            public Object call(Strand strand, String funcName, Object... args) {
                return null;
            }
        });
        ArrayValue scopes = new ArrayValueImpl(new BArrayType(BTypes.typeAny, -1), -1);
        scopes.add(0, "hello");
        MapValueImpl auth = new MapValueImpl(___init.$type$ListenerAuth);
        auth.put("authHandlers", new ArrayValueImpl(new BArrayType(BTypes.typeAny, -1), -1));
        auth.put("scopes", scopes);
        // Position must lie between 0 and the filter count, here 1, so the auth pair goes right
        // after RequestLogFilter.
        auth.put("position", 1L);
        // Only an enabled cache config gives the authz handler a cache, so its negative cache ends
        // up nil.
        auth.put("positiveAuthzCache", cacheConfig(true));
        auth.put("negativeAuthzCache", cacheConfig(false));
        MapValueImpl config = new MapValueImpl(new BRecordType("ListenerConfiguration"));
        config.put("filters", filters);
        config.put("auth", auth);

        ObjectValue listener = new $value$Listener((BObjectType) ___init.$type$Listener);
        // Results are printed as they are, so success shows as null and a failure as the returned
        // error value.
        System.out.println("init: " + listener.call(strand, "$__init$", port, true, config, true));
        for (long i = 0; i < filters.size(); i++) {
            System.out.println("filter " + i + ": " + ((ObjectValue) filters.get(i)).getType());
        }

        ObjectValue hello = new ObjectValue(new BObjectType("HelloService")) {
            @Override
            public Object call(Strand strand, String funcName, Object... args) {
                if (funcName.equals("sayHello")) {
                    return "Hello, World!";
                }
                throw new ErrorValue(BTypes.typeError, "No such resource: " + funcName, null);
            }
        };
        // Registered under the name hello, the service answers at base path /hello, and the last
        // path segment picks the resource.
        System.out.println("attach: " + listener.call(strand, "__attach", hello, true, "hello", true));
        System.out.println("start: " + listener.call(strand, "__start"));
        System.out.println("listening on http://localhost:" + port + "/hello/sayHello");

        // Reads standard input to its end and discards it, so the server keeps serving until input
        // closes.
        System.in.transferTo(OutputStream.nullOutputStream());
        // Detaching first makes new requests get 404, while the graceful stop still lets those in
        // flight finish.
        System.out.println("detach: " + listener.call(strand, "__detach", hello, true));
        System.out.println("gracefulStop: " + listener.call(strand, "__gracefulStop"));
    }

    private static MapValueImpl cacheConfig(boolean enabled) {
        MapValueImpl cache = new MapValueImpl(new BRecordType("AuthzCacheConfig"));
        cache.put("enabled", enabled);
        // 900000 ms is 15 minutes.
        cache.put("expiryTimeInMillis", 900000L);
        cache.put("capacity", 100L);
        cache.put("evictionFactor", 0.25);
        return cache;
    }
}
