package app.search;

/**
 * An entry of the search history list.
 */
public class SearchHistoryItem extends SearchTerm {
    public SearchHistoryItem(String text) {
        super(text);
    }
}
