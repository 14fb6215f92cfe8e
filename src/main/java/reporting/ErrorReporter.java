package reporting;

import logging.Log2;

/**
 * Reports errors that the app caught and went on from; they go to the log.
 */
public final class ErrorReporter {
    /** A failure of a JavaScript navigator method the reader went on from. */
    public static void report(bridge.JsMethod method, Throwable error) {
        Log2.log.error(error, method.name());
    }

    public void report(Throwable error) {
        Log2.log.error(error);
    }
}
