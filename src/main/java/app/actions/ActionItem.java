package app.actions;

/** A row of an actions menu: a command to run, or a header. */
public abstract class ActionItem {
    public final String title;

    protected ActionItem(String title) {
        this.title = title;
    }

    /** A row that runs the named action when chosen. */
    public static final class Command extends ActionItem {
        public final String action;

        public Command(String title, String action) {
            super(title);
            this.action = action;
        }
    }

    /** A row that only names the group below it. */
    public static final class Header extends ActionItem {
        public Header(String title) {
            super(title);
        }
    }
}
