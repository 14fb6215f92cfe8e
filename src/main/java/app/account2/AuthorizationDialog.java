package app.account2;

/**
 * The authorization dialog's callbacks.
 */
public final class AuthorizationDialog {

    /** Told when the user cancels the dialog. */
    public interface DialogCancelListener {
        void onCancel();
    }
}
