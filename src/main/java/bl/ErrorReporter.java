package bl;

/** Reports errors to a callback as text. */
public final class ErrorReporter {
    /** Receives the text of an error. */
    public interface Callback {
        void onError(String message);
    }
}
