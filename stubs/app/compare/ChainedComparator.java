// Stands in for Kotlin's kotlin.comparisons.ComparisonsKt then(): the first comparator, and the
// second where the first ties.
package app.compare;

import java.util.Comparator;

public final class ChainedComparator<T> implements Comparator<T> {
    private final Comparator<T> first;
    private final Comparator<T> second;

    public ChainedComparator(Comparator<T> first, Comparator<T> second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public int compare(T a, T b) {
        int result = first.compare(a, b);
        return result != 0 ? result : second.compare(a, b);
    }
}
