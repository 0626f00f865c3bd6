// Stand-in for the language runtime's built-in types.
package org.ballerinalang.jvm.types;

public class BTypes {

    public static final BType typeError = new BType("error");
    public static final BType typeNull = new BType("()");
    public static final BType typeAny = new BType("any");
}
