package ballerina.http;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * The authorization filter. Its init keeps the authz handler and the scopes that it checks a
 * request against.
 */
public class $value$AuthzFilter extends ObjectValue {

    public $value$AuthzFilter(BObjectType type) {
        super(type);
    }

    @Override
    public Object call(Strand strand, String funcName, Object... args) {
        switch (funcName) {
            case "$__init$":
                set("authzHandler", args[0]);
                set("scopes", args[2]);
                return null;
            default:
                throw new ErrorValue(BTypes.typeError, "No such method: " + funcName, null);
        }
    }
}
