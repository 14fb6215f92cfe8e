package search;

import android.database.sqlite.SQLiteDatabase;

/**
 * The queries the reader searched for, kept in the full_text_search_history table.
 */
public final class SearchHistoryStore {
    public final SQLiteDatabase database;

    public SearchHistoryStore(SQLiteDatabase database) {
        this.database = database;
    }
}
