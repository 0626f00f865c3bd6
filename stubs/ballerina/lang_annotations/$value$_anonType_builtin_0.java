// Stand-in for the language's lang.annotations module: the value class of its built-in anonymous
// record.
package ballerina.lang_annotations;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public class $value$_anonType_builtin_0 extends MapValueImpl {

    public $value$_anonType_builtin_0(BType type) {
        super(type);
    }

    // Sets the record's default field values. This record has none.
    public static void $init(Strand strand, MapValue record) {
    }
}
