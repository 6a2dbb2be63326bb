/*
 * Reflection helpers: one returns an object's runtime class, and the other builds a "name@hex"
 * label from a name and the object's identity hash.
 */
package unnamed;

import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

public final class ObjectUtilsKt {
    public static final Object getObjectClass(Object obj) {
        Intrinsics.checkNotNullParameter(obj,"<this>");
        return obj.getClass();
    }

    public static final String describeObject(Object obj,String s) {
        String simpleName;
        Intrinsics.checkNotNullParameter(obj,"obj");
        // When no name is given, an anonymous class uses its full binary name, because its simple
        // name is empty.
        if(s==null) {
            if(obj.getClass().isAnonymousClass()) {
                simpleName=obj.getClass().getName();
            } else {
                simpleName=obj.getClass().getSimpleName();
            }
            s=simpleName;
        }
        StringCompanionObject stringCompanion=StringCompanionObject.INSTANCE;
        // The identity hash is written in hex and zero-padded to at least seven digits. For
        // example, 0x1f gives "000001f", so the label reads "Foo@000001f", while wider values keep
        // all their digits.
        String hash=String.format("%07x",Arrays.copyOf(new Object[]{Integer.valueOf(System.identityHashCode(obj))},1));
        Intrinsics.checkNotNullExpressionValue(hash,"format(format, *args)");
        return s+"@"+hash;
    }
}
