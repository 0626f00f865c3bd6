// Stand-in for the language runtime's error value. Compiled code throws it as a Java exception.
package org.ballerinalang.jvm.values;

import org.ballerinalang.jvm.types.BType;

public class ErrorValue extends RuntimeException implements RefValue {

    private final BType type;
    private final MapValue details;

    public ErrorValue(BType type, String reason, MapValue details) {
        super(reason);
        this.type = type;
        this.details = details;
    }

    @Override
    public BType getType() {
        return type;
    }

    public MapValue getDetails() {
        return details;
    }
}
