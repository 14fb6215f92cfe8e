package app.query;

/**
 * What an article search asks for: the text searched.
 */
public class SearchQuery {
    public final String query;

    public SearchQuery(String query) {
        this.query = query;
    }

    public String getQuery() {
        return query;
    }
}
