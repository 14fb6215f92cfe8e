package cache;

import android.util.LruCache;

/** The last few loaded values, by key. */
public final class FetchCache extends LruCache<Object, Object> {
    public FetchCache(int maxSize) {
        super(maxSize);
    }
}
