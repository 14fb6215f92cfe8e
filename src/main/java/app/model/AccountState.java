package app.model;

/** The account screen's state while it shows a dialog, with the dialog's options. */
public class AccountState {
    public DialogOptions dialogOptions = new DialogOptions();

    /** What the dialog's buttons do. */
    public static final class DialogOptions {
        public Runnable positiveAction;
    }
}
