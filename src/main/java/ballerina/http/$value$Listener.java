package ballerina.http;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * The HTTP listener. It keeps its port and config, and each of its methods gives back what the
 * service_endpoint call behind it gives.
 */
public class $value$Listener extends ObjectValue {

    public $value$Listener(BObjectType type) {
        super(type);
    }

    @Override
    public Object call(Strand strand, String funcName, Object... args) {
        switch (funcName) {
            case "$__init$":
                set("port", args[0]);
                set("config", args[2]);
                // The auth pair goes in first, so the attribute filter added after it ends at
                // index 0, ahead of every other filter.
                service_endpoint.addAuthFilters(strand, (MapValue) args[2], true);
                service_endpoint.addAttributeFilter(strand, (MapValue) args[2], true);
                return service_endpoint.externInitEndpoint(strand, this, true);
            case "__attach":
                return service_endpoint.externRegister(strand, this, true, (ObjectValue) args[0], true, args[2],
                        true);
            case "__start":
                return service_endpoint.externStart(strand, this, true);
            case "__gracefulStop":
                return service_endpoint.externGracefulStop(strand, this, true);
            case "__detach":
                return service_endpoint.externDetach(strand, this, true, (ObjectValue) args[0], true);
            default:
                throw new ErrorValue(BTypes.typeError, "No such method: " + funcName, null);
        }
    }
}
