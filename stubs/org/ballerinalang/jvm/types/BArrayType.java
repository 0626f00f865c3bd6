// Stand-in for the language runtime's array type. A size of -1 means an open list.
package org.ballerinalang.jvm.types;

public class BArrayType extends BType {

    public BArrayType(BType elementType, int size) {
        super("(" + elementType + ")[" + (size < 0 ? "" : size) + "]");
    }
}
