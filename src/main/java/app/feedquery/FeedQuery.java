package app.feedquery;

/**
 * One load of a feed: the page token to load from, or null for the first page.
 */
public final class FeedQuery {
    public final String token;

    public FeedQuery(String token) {
        this.token = token;
    }
}
