package org.ballerinalang.net.http.serviceendpoint;

import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Lets the requests in flight finish, then closes the listener's port.
 */
public class GracefulStop {

    public static Object gracefulStop(ObjectValue listener) throws InterruptedException {
        ListenerEndpoint.of(listener).stopGracefully();
        return null;
    }
}
