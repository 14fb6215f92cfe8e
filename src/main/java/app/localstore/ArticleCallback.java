package app.localstore;

/**
 * Receives the destination chosen in InterestsView. It has a single method, so a lambda can
 * implement it.
 */
public interface ArticleCallback {
    default void onDestinationSelected(InterestsView.Destination destination) {
        showDestination(destination);
    }

    /** Shows the page of this destination. */
    void showDestination(InterestsView.Destination destination);
}
