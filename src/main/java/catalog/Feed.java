package catalog;

/**
 * The app graph's feed.
 */
public final class Feed {
}
