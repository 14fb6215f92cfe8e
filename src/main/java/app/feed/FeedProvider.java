package app.feed;

/**
 * Supplies the home feed.
 */
public final class FeedProvider {
    /** The filter set on the feed's articles; null for none. */
    public String filter;
}
