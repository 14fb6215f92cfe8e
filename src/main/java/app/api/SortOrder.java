package app.api;

/**
 * The order of search results.
 */
public enum SortOrder {
    Relevance, Date
}
