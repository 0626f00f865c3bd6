// Stand-in for the language runtime's record type.
package org.ballerinalang.jvm.types;

public class BRecordType extends BType {

    public BRecordType(String name) {
        super(name);
    }
}
