// Stands in for kotlin.Pair under a renamed class: first and second are read as fields.
package app.cache;

public final class CacheKey<A, B> {
    public final A first;
    public final B second;

    public CacheKey(A first, B second) {
        this.first = first;
        this.second = second;
    }
}
