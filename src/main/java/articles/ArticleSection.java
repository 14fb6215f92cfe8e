package articles;

/**
 * A section of article search results: the query text and the section's title.
 */
public final class ArticleSection {
    public final String query;
    public final String title;

    public ArticleSection(String query, String title) {
        this.query = query;
        this.title = title;
    }
}
