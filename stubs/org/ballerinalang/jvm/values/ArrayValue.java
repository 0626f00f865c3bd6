// Stand-in for the language runtime's list value.
package org.ballerinalang.jvm.values;

public interface ArrayValue extends RefValue {

    Object get(long index);

    // Sets the member at index, growing the list with nils up to it.
    void add(long index, Object value);

    long size();

    Object remove(long index);

    void insert(long index, Object value);
}
