package holder;

/**
 * What a screen's main action is doing: nothing yet, running, done or failed with a message.
 */
public final class ActionState {
    public enum Status { Idle, Running, Done, Failed }

    public final Status status;
    public final String message;

    public ActionState(Status status, String message) {
        this.status = status;
        this.message = message;
    }
}
