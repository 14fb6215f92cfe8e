package filter;

/** What a feed shows: all articles, or those matching a text. */
public class FeedFilter {
    public String text;
}
