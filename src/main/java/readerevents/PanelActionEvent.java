package readerevents;

/**
 * Posted on the event bus when an action of the reader's navigation panel is chosen.
 */
public class PanelActionEvent {

    public enum Action {
        PageView,
        TextView,
        Radio,
        Favorites,
        FontIncrease,
        FontDecrease,
        More
    }

    public final Action action;

    public PanelActionEvent(Action action) {
        this.action = action;
    }
}
