package callbacks;

import io.reactivex.functions.BiFunction;
import kotlin.Pair;

/** Pairs two results. */
public final class PairZipper implements BiFunction<Object, Object, Pair<Object, Object>> {
    public static final PairZipper INSTANCE = new PairZipper();

    @Override
    public Pair<Object, Object> apply(Object first, Object second) {
        return new Pair<>(first, second);
    }
}
