package app.feed;

/**
 * Supplies the home feed; the article feeds (AccessProvider) are feed providers too.
 */
public class FeedProvider {
    /** The filter set on the feed's articles; null for none. */
    public String filter;
}
