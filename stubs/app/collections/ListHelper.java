// Stands in for Kotlin's kotlin.collections.CollectionsKt (listOf) under a renamed name.
package app.collections;

import java.util.List;

public final class ListHelper {
    private ListHelper() {
    }

    public static <T> List<T> listOf(T element) {
        return kotlin.collections.CollectionsKt.listOf(element);
    }
}
