package holder;

/** Callbacks of a confirmation prompt. */
public final class ConfirmationDialog {
    private ConfirmationDialog() {
    }

    /** Told when the prompt is closed without a choice. */
    public interface Listener {
        void onDismiss();
    }

    /** Told when the user confirms. */
    public interface OnConfirmListener {
        void onConfirm();
    }
}
