// Stand-in for the language runtime's handle: a plain Java object passed through a typed value.
package org.ballerinalang.jvm.values;

public class HandleValue {

    private final Object value;

    public HandleValue(Object value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "handle " + value;
    }
}
