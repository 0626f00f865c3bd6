// Stand-in for the language's lang.annotations module init: the type of its built-in anonymous
// record, which error details are made of.
package ballerina.lang_annotations;

import org.ballerinalang.jvm.types.BRecordType;
import org.ballerinalang.jvm.types.BType;

public class ___init {

    public static BType $type$$anonType$builtin$0 = new BRecordType("$anonType$builtin$0");
}
