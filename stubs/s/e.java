// Stands in for AndroidX's androidx.collection.LruCache under its obfuscated name: e(maxSize) is
// trimToSize (-1 evicts every entry).
package s;

public class e<K, V> extends androidx.collection.LruCache<K, V> {
    public e(int maxSize) {
        super(maxSize);
    }

    public final void e(int maxSize) {
        trimToSize(maxSize);
    }
}
