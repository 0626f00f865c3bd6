package ballerina.http;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * The authorization handler. Its init keeps the positive and the negative authz cache, either of
 * which may be nil.
 */
public class $value$AuthzHandler extends ObjectValue {

    public $value$AuthzHandler(BObjectType type) {
        super(type);
    }

    @Override
    public Object call(Strand strand, String funcName, Object... args) {
        switch (funcName) {
            case "$__init$":
                set("positiveAuthzCache", args[0]);
                set("negativeAuthzCache", args[2]);
                return null;
            default:
                throw new ErrorValue(BTypes.typeError, "No such method: " + funcName, null);
        }
    }
}
