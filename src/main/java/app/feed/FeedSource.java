package app.feed;

/**
 * The source of the feed that the search manager reads.
 */
public final class FeedSource {
}
