package events;

/**
 * Posted on the event bus when the bundles and products of the current service should be loaded again.
 */
public class RefreshEvent {
    /** What changed; 5 is the article's collections. */
    public final int kind;

    public RefreshEvent(int kind) {
        this.kind = kind;
    }
}
