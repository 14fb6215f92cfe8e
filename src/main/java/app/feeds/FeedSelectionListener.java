package app.feeds;

/** Told which feed the user picked. */
public interface FeedSelectionListener {
    void onFeedSelected(int index);
}
