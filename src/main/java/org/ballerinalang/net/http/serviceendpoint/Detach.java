package org.ballerinalang.net.http.serviceendpoint;

import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Takes the service out of the listener's registry, so its paths are no longer served.
 */
public class Detach {

    public static Object detach(ObjectValue listener, ObjectValue service) {
        ListenerEndpoint.of(listener).services.values().removeIf(registered -> registered == service);
        return null;
    }
}
