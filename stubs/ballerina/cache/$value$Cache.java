// Stand-in for the cache module's Cache object. It keeps its settings and caches nothing, since
// nothing here reads from it.
package ballerina.cache;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class $value$Cache extends ObjectValue {

    public $value$Cache(BObjectType type) {
        super(type);
    }

    @Override
    public Object call(Strand strand, String funcName, Object... args) {
        switch (funcName) {
            case "$__init$":
                set("expiryTimeInMillis", args[0]);
                set("capacity", args[2]);
                set("evictionFactor", args[4]);
                return null;
            default:
                throw new ErrorValue(BTypes.typeError, "No such method: " + funcName, null);
        }
    }
}
