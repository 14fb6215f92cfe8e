// Stands in for the Kotlin standard library's kotlin.comparisons then-comparator (Comparator.thenComparing)
// under its obfuscated name: first decides, second breaks ties.
package no;

import java.util.Comparator;

public final class a_2<T> implements Comparator<T> {
    public final Comparator<? super T> first;
    public final Comparator<? super T> second;

    public a_2(Comparator<? super T> first, Comparator<? super T> second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public int compare(T a, T b) {
        int result = first.compare(a, b);
        return result != 0 ? result : second.compare(a, b);
    }
}
