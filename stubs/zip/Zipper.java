// Stands in for the Kotlin pair constructor used as an RxJava 2 zip function (::Pair) under a
// readable name: INSTANCE pairs the two values.
package zip;

import io.reactivex.functions.BiFunction;
import kotlin.Pair;

public final class Zipper implements BiFunction<Object, Object, Pair<Object, Object>> {
    public static final Zipper INSTANCE = new Zipper();

    @Override
    public Pair<Object, Object> apply(Object first, Object second) {
        return new Pair<>(first, second);
    }
}
