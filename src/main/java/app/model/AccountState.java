package app.model;

/** The account screen's state while it shows a dialog, with the dialog's options. */
public class AccountState {
    public DialogOptions dialogOptions = new DialogOptions();
    /** The message of the last failed request; null when there is none. */
    public String error;

    public String getError() {
        return error;
    }

    /** What the dialog's buttons do. */
    public static final class DialogOptions {
        public Runnable positiveAction;
    }
}
