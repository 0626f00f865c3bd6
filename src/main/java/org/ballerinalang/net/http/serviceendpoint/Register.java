package org.ballerinalang.net.http.serviceendpoint;

import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Registers the service under base path / followed by its name, or under / when it has none.
 */
public class Register {

    public static Object register(ObjectValue listener, ObjectValue service, Object name) {
        ListenerEndpoint.of(listener).services.put("/" + (name == null ? "" : name), service);
        return null;
    }
}
