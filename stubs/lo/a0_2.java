// Stands in for kotlin.collections.MapsKt under its obfuscated name: L0 is hashMapOf(vararg pairs), with the
// pairs as ko.h_2 (kotlin.Pair).
package lo;

import java.util.HashMap;

public final class a0_2 {
    private a0_2() {
    }

    /** hashMapOf(vararg pairs) */
    @SafeVarargs
    public static <K, V> HashMap<K, V> L0(ko.h_2<? extends K, ? extends V>... pairs) {
        HashMap<K, V> map = new HashMap<>(pairs.length);
        for (ko.h_2<? extends K, ? extends V> pair : pairs) {
            map.put(pair.a, pair.b);
        }
        return map;
    }
}
