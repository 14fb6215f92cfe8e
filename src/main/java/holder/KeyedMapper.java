package holder;

import android.util.Pair;

/**
 * Kind 2: pairs a server response with the key that the request was sent with.
 */
public final class KeyedMapper implements io.reactivex.functions.Function<Object, Pair<String, Object>> {
    public final String key;
    public final int kind;

    public KeyedMapper(String key, int kind) {
        this.key = key;
        this.kind = kind;
    }

    @Override
    public Pair<String, Object> apply(Object response) {
        return new Pair<>(key, response);
    }
}
