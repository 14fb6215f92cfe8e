package k5;

import io.reactivex.functions.BiFunction;

import kotlin.Pair;

/** Zips two values into a Pair, the first value first. */
public final class o_2 implements BiFunction<Object, Object, Pair<Object, Object>> {
    public static final o_2 j = new o_2();

    @Override
    public Pair<Object, Object> apply(Object first, Object second) {
        return new Pair<>(first, second);
    }
}
