package activation;

import io.reactivex.functions.Consumer;
import logging.Log2;

/**
 * Writes what passes through a request chain to the requests log.
 */
public final class ErrorConsumer implements Consumer<Object> {
    public static final ErrorConsumer LOG = new ErrorConsumer();

    @Override
    public void accept(Object value) {
        Log2.requests().debug(String.valueOf(value));
    }
}
