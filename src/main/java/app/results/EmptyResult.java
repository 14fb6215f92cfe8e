package app.results;

import io.reactivex.functions.Function;

/**
 * A result that carries nothing; as a function it turns any value into itself, so only the
 * completion of the work is passed on.
 */
public final class EmptyResult implements Function<Object, EmptyResult> {
    public static final EmptyResult INSTANCE = new EmptyResult();

    private EmptyResult() {
    }

    @Override
    public EmptyResult apply(Object value) {
        return INSTANCE;
    }
}
