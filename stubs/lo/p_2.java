// Stands in for kotlin.collections.CollectionsKt (__IterablesJvmKt) under its obfuscated name.
package lo;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class p_2 {
    private p_2() {
    }

    /** filterIsInstance(iterable, klass) */
    public static <R> List<R> u1(Iterable<?> iterable, Class<R> klass) {
        return CollectionsKt.filterIsInstance(iterable, klass);
    }
}
