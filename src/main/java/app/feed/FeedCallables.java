package app.feed;

import java.util.concurrent.Callable;

/**
 * Callables that start a feed's load chains.
 */
public final class FeedCallables {
    /** Gives no data, only a value to start a chain with. */
    public static final Callable<Object> EMPTY = () -> kotlin.Unit.INSTANCE;
}
