package drm;

/** The outcome of a licence renewal: whether it succeeded and the server's message. */
public final class RenewResult {
    public final boolean success;
    public final String message;

    public RenewResult(boolean success, String message) {
        this.success = success;
        this.message = message;
    }
}
