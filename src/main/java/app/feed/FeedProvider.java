package app.feed;

/**
 * Supplies the home feed.
 */
public final class FeedProvider {
}
