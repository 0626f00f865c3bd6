/*
 * Reads the port that the listener's init stored and keeps a new ListenerEndpoint, not yet bound,
 * under the listener's native key, where Register, Start, Detach and GracefulStop look it up.
 */
package org.ballerinalang.net.http.serviceendpoint;

import java.io.IOException;

import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Makes the listener's server for its port, with no service registered yet.
 */
public class InitEndpoint {

    public static Object initEndpoint(ObjectValue listener) {
        try {
            int port = (int) TypeChecker.anyToInt(listener.get("port"));
            listener.addNativeData(ListenerEndpoint.NATIVE_KEY, new ListenerEndpoint(port));
            return null;
        } catch (IOException e) {
            // Creation failure comes back as an error value, not as a thrown exception.
            return new ErrorValue(BTypes.typeError, "Failed to create the listener: " + e.getMessage(), null);
        }
    }
}
