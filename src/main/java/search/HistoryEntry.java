package search;

/** A query from the search history. */
public class HistoryEntry {
    public final String query;

    public HistoryEntry(String query) {
        this.query = query;
    }
}
