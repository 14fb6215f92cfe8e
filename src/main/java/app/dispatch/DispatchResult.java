package app.dispatch;

/** How a dispatched task ended. */
public class DispatchResult {
    public final boolean success;

    public DispatchResult(boolean success) {
        this.success = success;
    }
}
