package searchitems;

/**
 * The row shown after the last page of search results.
 */
public final class NoMoreResultsItem {
}
