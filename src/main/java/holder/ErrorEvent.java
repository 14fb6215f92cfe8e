package holder;

/** A one-time error to show to the user; the error is null when there is nothing to show. */
public class ErrorEvent {
    public final Throwable error;

    public ErrorEvent(Throwable error) {
        this.error = error;
    }

    public Throwable getError() {
        return error;
    }
}
