package callbacks;

/** Told when a view's scroll state (such as reaching or leaving an edge) changes. */
public interface StateCallback {
    void onStateChanged(int state);
}
