// Stand-in for the language runtime's object type.
package org.ballerinalang.jvm.types;

public class BObjectType extends BType {

    public BObjectType(String name) {
        super(name);
    }
}
