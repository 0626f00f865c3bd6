// Stand-in for the language runtime's simple value. Nothing here implements it: the numbers,
// booleans and strings that compiled code passes are plain Java values.
package org.ballerinalang.jvm.values;

public interface SimpleValue {
}
