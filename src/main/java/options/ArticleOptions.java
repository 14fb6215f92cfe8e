package options;

/** The options the reader set for an article list (such as its sorting), as a list reports them. */
public class ArticleOptions {
    /** Where the article options were asked for. */
    public enum Origin { Feed, Search }
}
