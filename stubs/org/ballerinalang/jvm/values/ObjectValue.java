// Stand-in for the language runtime's object value: its fields, the native data that natives keep
// with it, and its methods, which compiled code runs through call.
package org.ballerinalang.jvm.values;

import java.util.HashMap;
import java.util.Map;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.types.BType;

public abstract class ObjectValue implements RefValue {

    private final BObjectType type;
    private final Map<String, Object> fields = new HashMap<>();
    private final Map<String, Object> nativeData = new HashMap<>();

    protected ObjectValue(BObjectType type) {
        this.type = type;
    }

    @Override
    public BType getType() {
        return type;
    }

    public Object get(String fieldName) {
        return fields.get(fieldName);
    }

    public void set(String fieldName, Object value) {
        fields.put(fieldName, value);
    }

    public Object getNativeData(String key) {
        return nativeData.get(key);
    }

    public void addNativeData(String key, Object data) {
        nativeData.put(key, data);
    }

    // Runs the method named funcName. args holds each argument followed by its flag.
    public abstract Object call(Strand strand, String funcName, Object... args);
}
