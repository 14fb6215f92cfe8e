package dialogs;

/**
 * Menus and dialogs that hand the chosen row to a listener.
 */
public final class DialogHelper {
    private DialogHelper() {
    }

    /** Told the position of the row chosen. */
    public interface Listener {
        void onDialogAction(int position);
    }
}
