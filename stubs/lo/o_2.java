// Stands in for kotlin.collections.CollectionsKt (MutableCollectionsKt) under its obfuscated name.
package lo;

import java.util.Collection;

import kotlin.collections.CollectionsKt;

public final class o_2 {
    private o_2() {
    }

    /** addAll(collection, elements) */
    public static <T> boolean t1(Collection<? super T> collection, Iterable<? extends T> elements) {
        return CollectionsKt.addAll(collection, elements);
    }
}
