package app.catalog3;

import java.util.HashMap;

/**
 * The preload cache of HomeFeedRequests: results by URL, each until its expiry time.
 */
public final class ResultQueueHolder {
    public static final ExpiringCache queue = new ExpiringCache();

    public static final class ExpiringCache {
        public final HashMap<String, Object> values = new HashMap<>();
        public final HashMap<String, Long> expiries = new HashMap<>();

        /** The value of key, or null when there is none or it expired. */
        public synchronized Object get(String key) {
            Long expiry = expiries.get(key);
            if (expiry == null || expiry < System.currentTimeMillis()) {
                values.remove(key);
                expiries.remove(key);
                return null;
            }
            return values.get(key);
        }

        /** Keeps value under key until the time expiresAt (milliseconds). */
        public synchronized void put(String key, long expiresAt, Object value) {
            values.put(key, value);
            expiries.put(key, expiresAt);
        }
    }
}
