package app.core;

/** Navigation callbacks. */
public final class Navigator {
    private Navigator() {
    }

    /** Told when a navigation step is done. */
    public interface Callback {
        void onNavigate();
    }
}
