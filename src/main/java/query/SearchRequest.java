package query;

import app.search.SearchTerm;

/**
 * A request for a further page of an article search: the search's text.
 */
public final class SearchRequest {
    public final SearchTerm params;

    public SearchRequest(SearchTerm params) {
        this.params = params;
    }
}
