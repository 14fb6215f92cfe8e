package common;

/** A menu entry with the action it runs. */
public final class ActionItem {
    public final String title;
    public final Action action;

    public ActionItem(String title, Action action) {
        this.title = title;
        this.action = action;
    }

    public interface Action {
        void execute();
    }
}
