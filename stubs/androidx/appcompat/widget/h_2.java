// Stands in for a pair (androidx.core.util.Pair) under the obfuscated name
// androidx.appcompat.widget.h_2, whose two values are read as the fields a and b.
package androidx.appcompat.widget;

import androidx.core.util.Pair;

public class h_2 extends Pair<Object, Object> {
    public final Object a;
    public final Object b;

    public h_2(Object a, Object b) {
        super(a, b);
        this.a = a;
        this.b = b;
    }
}
