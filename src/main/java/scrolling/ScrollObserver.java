package scrolling;

/** Watches a scrolling view; its Listener hears the view's scroll state changes. */
public final class ScrollObserver {

    public interface Listener {
        void onStateChanged(int state);
    }
}
