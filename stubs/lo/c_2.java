// Stands in for Kotlin's kotlin.collections.AbstractList under its obfuscated name; b_2 is its
// IteratorImpl, which walks the list by index.
package lo;

import java.util.Iterator;
import java.util.NoSuchElementException;

public abstract class c_2<E> extends java.util.AbstractList<E> {
    public class b_2 implements Iterator<E> {
        int index;

        @Override
        public boolean hasNext() {
            return index < size();
        }

        @Override
        public E next() {
            if (!hasNext()) {
                throw new NoSuchElementException();
            }
            return get(index++);
        }
    }
}
