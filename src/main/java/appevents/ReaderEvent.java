package appevents;

/**
 * Posted on the event bus for the open reader: what it is asked to do, by name.
 */
public class ReaderEvent {
    public final String action;

    public ReaderEvent(String action) {
        this.action = action;
    }
}
