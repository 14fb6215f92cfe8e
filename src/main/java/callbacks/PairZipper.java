package callbacks;

import app.cache.CacheKey;
import io.reactivex.functions.BiFunction;

/** Pairs two results, as the CacheKey (kotlin.Pair) that their consumer reads. */
public final class PairZipper implements BiFunction<Object, Object, CacheKey<Object, Object>> {
    public static final PairZipper INSTANCE = new PairZipper();

    @Override
    public CacheKey<Object, Object> apply(Object first, Object second) {
        return new CacheKey<>(first, second);
    }
}
