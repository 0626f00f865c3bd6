// Stand-in for the language runtime's factory of the errors that compiled code throws.
package org.ballerinalang.jvm;

import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.ErrorValue;

public class BallerinaErrors {

    public static ErrorValue createCancelledFutureError() {
        return new ErrorValue(BTypes.typeError, "FutureAlreadyCancelled", null);
    }

    // The error carries the message of the Java exception, which stays reachable as its cause.
    public static ErrorValue createInteropError(Throwable e) {
        ErrorValue error = new ErrorValue(BTypes.typeError, e.getMessage(), null);
        error.initCause(e);
        return error;
    }
}
