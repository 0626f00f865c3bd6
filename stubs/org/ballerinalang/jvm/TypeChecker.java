// Stand-in for the language runtime's type checker, for the types that compiled code here tests.
package org.ballerinalang.jvm;

import java.util.Arrays;

import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.types.BUnionType;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.HandleValue;
import org.ballerinalang.jvm.values.RefValue;

/**
 * Tests values against types; other than union, nil, error and any, a type matches only a
 * reference value holding that same type object, unlike the runtime's structural check.
 */
public class TypeChecker {

    public static Object checkCast(Object value, BType type) {
        if (checkIsType(value, type)) {
            return value;
        }
        throw new ErrorValue(BTypes.typeError,
                "incompatible types: '" + value + "' cannot be cast to '" + type + "'", null);
    }

    public static boolean checkIsType(Object value, BType type) {
        if (type instanceof BUnionType) {
            return Arrays.stream(((BUnionType) type).getMemberTypes()).anyMatch(member -> checkIsType(value, member));
        }
        if (type == BTypes.typeNull) {
            return value == null;
        }
        if (type == BTypes.typeError) {
            return value instanceof ErrorValue;
        }
        if (type == BTypes.typeAny) {
            return value != null && !(value instanceof ErrorValue) && !(value instanceof HandleValue);
        }
        return value instanceof RefValue && ((RefValue) value).getType() == type;
    }

    public static long anyToInt(Object value) {
        return ((Number) value).longValue();
    }

    public static double anyToFloat(Object value) {
        return ((Number) value).doubleValue();
    }
}
