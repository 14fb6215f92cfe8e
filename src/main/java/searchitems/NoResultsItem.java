package searchitems;

/**
 * The row shown when a search finds nothing.
 */
public final class NoResultsItem {
}
