package orders;

/**
 * A helper that shows a dialog on an order's behalf and tells its listener when it is dismissed.
 */
public abstract class BaseHelper {

    /** Told that the helper's dialog was closed. */
    public interface Listener {
        void onDismissed();
    }

    public Listener listener;
}
