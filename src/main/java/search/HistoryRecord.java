package search;

/** A query the user searched for before. */
public final class HistoryRecord {
    public final String text;

    public HistoryRecord(String text) {
        this.text = text;
    }
}
