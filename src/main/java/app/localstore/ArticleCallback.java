package app.localstore;

/**
 * Receives the destination chosen in InterestsView. It has a single method, so a lambda can
 * implement it.
 */
public interface ArticleCallback {
    void onDestinationSelected(InterestsView.Destination destination);
}
