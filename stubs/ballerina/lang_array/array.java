// Stand-in for the language's lang.array module: the list functions that compiled code calls. Each
// works on the list in place.
package ballerina.lang_array;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.ArrayValue;

public class array {

    public static Object shift(Strand strand, ArrayValue arr, boolean isArrSet) {
        return arr.remove(0);
    }

    public static Object pop(Strand strand, ArrayValue arr, boolean isArrSet) {
        return arr.remove(arr.size() - 1);
    }

    public static Object push(Strand strand, ArrayValue arr, boolean isArrSet, ArrayValue vals, boolean isValsSet) {
        for (long i = 0; i < vals.size(); i++) {
            arr.add(arr.size(), vals.get(i));
        }
        return null;
    }

    // The values go to the front in the order that vals holds them.
    public static Object unshift(Strand strand, ArrayValue arr, boolean isArrSet, ArrayValue vals, boolean isValsSet) {
        for (long i = 0; i < vals.size(); i++) {
            arr.insert(i, vals.get(i));
        }
        return null;
    }

    public static long length(Strand strand, ArrayValue arr, boolean isArrSet) {
        return arr.size();
    }
}
