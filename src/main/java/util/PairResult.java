package util;

/** Two results delivered together. */
public final class PairResult<A, B> {
    public final A first;
    public final B second;

    public PairResult(A first, B second) {
        this.first = first;
        this.second = second;
    }
}
