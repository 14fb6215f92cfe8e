// Stands in for Kotlin's kotlin.collections.CollectionsKt under a readable name: filterIsInstance.
package collections;

import java.util.List;

public final class CollectionFilters {
    private CollectionFilters() {
    }

    public static <R> List<R> filterIsInstance(Iterable<?> iterable, Class<R> klass) {
        return kotlin.collections.CollectionsKt.filterIsInstance(iterable, klass);
    }
}
