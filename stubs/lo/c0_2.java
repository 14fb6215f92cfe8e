// Stands in for Kotlin's kotlin.collections.ReversedListReadOnly under its obfuscated name: a
// read-only view of a list in reverse order.
package lo;

import java.util.List;

public final class c0_2<T> extends c_2<T> {
    private final List<? extends T> delegate;

    public c0_2(List<? extends T> delegate) {
        this.delegate = delegate;
    }

    @Override
    public T get(int index) {
        return delegate.get(delegate.size() - 1 - index);
    }

    @Override
    public int size() {
        return delegate.size();
    }
}
