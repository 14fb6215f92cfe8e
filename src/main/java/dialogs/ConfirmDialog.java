package dialogs;

/** A yes/no question; the listener is told when the user confirms. */
public class ConfirmDialog {
    public Listener listener;

    public interface Listener {
        void onConfirmed();
    }
}
