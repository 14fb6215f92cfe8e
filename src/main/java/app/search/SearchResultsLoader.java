package app.search;

import app.searchapi.SearchResults;

/**
 * Loads the search result that belongs to an article; the listener gets it.
 */
public final class SearchResultsLoader {
    private SearchResultsLoader() {
    }

    public interface Listener {
        void onResult(SearchResults.Item item);
    }
}
