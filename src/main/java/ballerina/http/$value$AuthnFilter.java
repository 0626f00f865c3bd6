/*
 * Initialises the authentication filter from the listener's auth config. Only $__init$ is
 * answered; any other name throws an ErrorValue.
 */
package ballerina.http;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * The authentication filter. Its init keeps the auth handlers that it authenticates a request with.
 */
public class $value$AuthnFilter extends ObjectValue {

    public $value$AuthnFilter(BObjectType type) {
        super(type);
    }

    @Override
    public Object call(Strand strand, String funcName, Object... args) {
        switch (funcName) {
            // Arguments arrive as value-and-flag pairs, as the listener's own calls pass them. So
            // args[0] is the auth handlers, and the flag after it is not read.
            case "$__init$":
                set("authHandlers", args[0]);
                return null;
            default:
                throw new ErrorValue(BTypes.typeError, "No such method: " + funcName, null);
        }
    }
}
