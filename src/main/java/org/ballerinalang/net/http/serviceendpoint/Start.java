package org.ballerinalang.net.http.serviceendpoint;

import java.io.IOException;
import java.net.InetSocketAddress;

import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Binds the listener's port and starts serving. A port that cannot be bound gives an error.
 */
public class Start {

    public static Object start(ObjectValue listener) {
        ListenerEndpoint endpoint = ListenerEndpoint.of(listener);
        try {
            endpoint.server.bind(new InetSocketAddress(endpoint.port), 0);
        } catch (IOException e) {
            return new ErrorValue(BTypes.typeError,
                    "Failed to listen on port " + endpoint.port + ": " + e.getMessage(), null);
        }
        endpoint.server.start();
        return null;
    }
}
