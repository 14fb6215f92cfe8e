package app.dispatch2;

import io.reactivex.functions.Consumer;

import logging.Log2;

/** Logs the error a stream ends with. */
public final class ErrorLogger implements Consumer<Throwable> {
    public static final ErrorLogger INSTANCE = new ErrorLogger();

    @Override
    public void accept(Throwable error) {
        Log2.logError(error);
    }
}
