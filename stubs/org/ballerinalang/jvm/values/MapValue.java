// Stand-in for the language runtime's map value, which records and configs are made of.
package org.ballerinalang.jvm.values;

public interface MapValue extends RefValue {

    Object get(Object key);

    Object put(String key, Object value);
}
