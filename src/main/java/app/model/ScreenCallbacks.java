package app.model;

/** Callbacks of a screen being opened and closed. */
public class ScreenCallbacks {
    public interface OnOpen {
    }

    public interface OnClose {
        void onClose();
    }
}
