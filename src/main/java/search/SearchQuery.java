package search;

import app.search.SearchTerm;

/**
 * An article search as asked on the publications search screen: the text and the search mode.
 */
public final class SearchQuery {
    public final SearchTerm parameters;
    public final int mode;

    public SearchQuery(SearchTerm parameters, int mode) {
        this.parameters = parameters;
        this.mode = mode;
    }
}
