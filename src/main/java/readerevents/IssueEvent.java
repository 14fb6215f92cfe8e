package readerevents;

import app.library.LibraryItem;

/**
 * Posted on the event bus when something happens to an issue in the reader.
 */
public class IssueEvent {

    public enum Type {
        IS_OPENED
    }

    public final LibraryItem item;
    public final Type type;

    public IssueEvent(LibraryItem item, Type type) {
        this.item = item;
        this.type = type;
    }
}
