// Stand-in for the language runtime's type descriptor: a named type that TypeChecker tests values
// against.
package org.ballerinalang.jvm.types;

public class BType {

    private final String name;

    public BType(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
