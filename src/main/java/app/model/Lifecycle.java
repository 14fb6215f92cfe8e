package app.model;

/** Callbacks of a flow that the user may cancel. */
public final class Lifecycle {

    public interface Listener {
        void onCancelled();
    }
}
