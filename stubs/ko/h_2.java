// Stands in for kotlin.Pair under its obfuscated name: a is first, b is second.
package ko;

import java.util.Objects;

public class h_2<A, B> {
    public final A a;
    public final B b;

    public h_2(A a, B b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof h_2)) {
            return false;
        }
        h_2<?, ?> other = (h_2<?, ?>) o;
        return Objects.equals(a, other.a) && Objects.equals(b, other.b);
    }

    @Override
    public int hashCode() {
        return new kotlin.Pair<>(a, b).hashCode();
    }

    @Override
    public String toString() {
        return new kotlin.Pair<>(a, b).toString();
    }
}
