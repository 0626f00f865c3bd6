/*
 * Shared type values that the listener, the filters and the tests build their records and objects
 * with, each made once when the class loads.
 */
package ballerina.http;

import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.types.BRecordType;
import org.ballerinalang.jvm.types.BType;

/**
 * Holds the types of the module's records and objects.
 */
public class ___init {

    /**
     * addAuthFilters acts only on an auth map of this record type; a map of any other type leaves
     * the filters as they are.
     */
    public static BType $type$ListenerAuth = new BRecordType("ListenerAuth");
    public static BType $type$AuthnFilter = new BObjectType("AuthnFilter");
    public static BType $type$AuthzHandler = new BObjectType("AuthzHandler");
    public static BType $type$AuthzFilter = new BObjectType("AuthzFilter");
    public static BType $type$AttributeFilter = new BObjectType("AttributeFilter");
    public static BType $type$Listener = new BObjectType("Listener");
}
