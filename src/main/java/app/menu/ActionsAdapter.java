package app.menu;

/** The rows of an actions menu; a chosen command goes to the listener. */
public class ActionsAdapter {
    public Listener listener;

    public interface Listener {
        void onActionSelected(String action);
    }
}
