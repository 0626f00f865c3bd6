// Stand-in for the language's lang.value module: the one function that compiled code calls.
package ballerina.lang_value;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.MapValueImpl;

public class value {

    // A map comes back as a deep copy that refuses changes. Other values here are never changed in
    // place, so they come back as they are.
    public static Object cloneReadOnly(Strand strand, Object v, boolean isVSet) {
        if (!(v instanceof MapValueImpl)) {
            return v;
        }
        MapValueImpl source = (MapValueImpl) v;
        MapValueImpl copy = new MapValueImpl(source.getType());
        source.entrySet().forEach(entry -> copy.put(entry.getKey(), cloneReadOnly(strand, entry.getValue(), true)));
        copy.freeze();
        return copy;
    }
}
