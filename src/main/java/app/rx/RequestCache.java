package app.rx;

import io.reactivex.SingleTransformer;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps the value of a request by key for the app's run, so later requests with the key get it
 * without asking the service again.
 */
public final class RequestCache {
    public static final ConcurrentHashMap<String, Object> values = new ConcurrentHashMap<>();

    public static <T> SingleTransformer<T, T> cached(String key) {
        return upstream -> {
            Object value = values.get(key);
            if (value != null) {
                return io.reactivex.Single.just((T) value);
            }
            return upstream.doOnSuccess(result -> values.put(key, result));
        };
    }
}
