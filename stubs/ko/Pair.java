// Stands in for kotlin.Pair under its real name with the obfuscated members of ko.h_2 (the same class):
// a is first, b is second; some callers read them as first and second.
package ko;

public final class Pair<A, B> extends h_2<A, B> {
    public final A first;
    public final B second;

    public Pair(A a, B b) {
        super(a, b);
        this.first = a;
        this.second = b;
    }
}
