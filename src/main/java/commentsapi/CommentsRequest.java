package commentsapi;

/** A request to the comments service. */
public final class CommentsRequest {
    private CommentsRequest() {
    }

    /** Follows one comments request; the listener keeps its own state. */
    public interface Listener {
    }
}
