package app.combiners;

import io.reactivex.functions.BiFunction;

/**
 * Pairs the publication categories with the service's image address.
 */
public final class ResultCombiner implements BiFunction<Object, Object, ko.Pair<Object, Object>> {
    public static final ResultCombiner INSTANCE = new ResultCombiner();

    @Override
    public ko.Pair<Object, Object> apply(Object categories, Object imagesUrl) {
        return new ko.Pair<>(categories, imagesUrl);
    }
}
