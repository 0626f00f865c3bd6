// Stand-in for the cache module's init: the type of its Cache object.
package ballerina.cache;

import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.types.BType;

public class ___init {

    public static BType $type$Cache = new BObjectType("Cache");
}
