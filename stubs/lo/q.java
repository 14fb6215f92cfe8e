// Stands in for kotlin.collections.CollectionsKt (___CollectionsKt) under its obfuscated name.
package lo;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class q {
    private q() {
    }

    /** firstOrNull(List) */
    public static <T> T E1(List<? extends T> list) {
        return CollectionsKt.firstOrNull(list);
    }

    /** firstOrNull(Iterable) */
    public static <T> T G1(Iterable<? extends T> iterable) {
        return CollectionsKt.firstOrNull(iterable);
    }

    /** joinToString$default: the arguments left out (mask) take their defaults. */
    public static <T> String L1(Iterable<? extends T> iterable, CharSequence separator, CharSequence prefix,
            CharSequence postfix, Function1<? super T, ? extends CharSequence> transform, int mask) {
        return CollectionsKt.joinToString(iterable,
                (mask & 1) != 0 ? ", " : separator,
                (mask & 2) != 0 ? "" : prefix,
                (mask & 4) != 0 ? "" : postfix,
                -1, "...",
                (mask & 32) != 0 ? null : transform);
    }

    /** lastOrNull(List) */
    public static <T> T N1(List<? extends T> list) {
        return CollectionsKt.lastOrNull(list);
    }

    /** plus(Collection, Iterable) */
    public static <T> List<T> S1(Collection<? extends T> collection, Iterable<? extends T> elements) {
        return CollectionsKt.plus(collection, elements);
    }

    /** toMutableList(Collection): an ArrayList copy. */
    public static <T> List<T> e2(Collection<? extends T> collection) {
        return CollectionsKt.toMutableList(collection);
    }

    /** toList(Iterable) */
    public static <T> List<T> c2(Iterable<? extends T> iterable) {
        return CollectionsKt.toList(iterable);
    }
}
