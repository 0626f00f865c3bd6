// Stand-in for the language runtime's list value, kept in a Java list that grows as needed.
package org.ballerinalang.jvm.values;

import java.util.ArrayList;
import java.util.List;

import org.ballerinalang.jvm.types.BArrayType;
import org.ballerinalang.jvm.types.BType;

public class ArrayValueImpl implements ArrayValue {

    private final BArrayType type;
    private final List<Object> values = new ArrayList<>();

    // A size of -1 makes an open list. Every list starts empty here, whatever its size.
    public ArrayValueImpl(BArrayType type, long size) {
        this.type = type;
    }

    @Override
    public BType getType() {
        return type;
    }

    @Override
    public Object get(long index) {
        return values.get((int) index);
    }

    @Override
    public void add(long index, Object value) {
        while (values.size() <= index) {
            values.add(null);
        }
        values.set((int) index, value);
    }

    @Override
    public long size() {
        return values.size();
    }

    @Override
    public Object remove(long index) {
        return values.remove((int) index);
    }

    @Override
    public void insert(long index, Object value) {
        values.add((int) index, value);
    }
}
