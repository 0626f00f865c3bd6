// Stand-in for the language runtime's map value: entries in insertion order and the type of the
// record or map they make up. Once frozen, it refuses every change.
package org.ballerinalang.jvm.values;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypes;

public class MapValueImpl implements MapValue {

    private final BType type;
    private final Map<String, Object> entries = new LinkedHashMap<>();
    private boolean frozen;

    public MapValueImpl(BType type) {
        this.type = type;
    }

    @Override
    public BType getType() {
        return type;
    }

    @Override
    public Object get(Object key) {
        return entries.get(key);
    }

    @Override
    public Object put(String key, Object value) {
        if (frozen) {
            throw new ErrorValue(BTypes.typeError, "modification not allowed on readonly value", null);
        }
        return entries.put(key, value);
    }

    public Set<Map.Entry<String, Object>> entrySet() {
        return entries.entrySet();
    }

    public void freeze() {
        frozen = true;
    }
}
