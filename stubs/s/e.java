// Stands in for AndroidX's androidx.collection.LruCache under its obfuscated name: e(maxSize) is
// trimToSize (-1 evicts every entry), d(key) remove.
package s;

public class e<K, V> extends androidx.collection.LruCache<K, V> {
    public e(int maxSize) {
        super(maxSize);
    }

    public final void e(int maxSize) {
        trimToSize(maxSize);
    }

    /** remove(key) */
    public final V d(K key) {
        return remove(key);
    }
}
