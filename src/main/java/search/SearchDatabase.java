package search;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.model.DatabaseProvider;

/**
 * The offline full-text search over downloaded issues (table full_text_search of the app database).
 */
public final class SearchDatabase {
    public final DatabaseProvider helper;

    public SearchDatabase(DatabaseProvider helper) {
        this.helper = helper;
    }

    /** Runs sql and returns at most limit rows, each as column name to text value. */
    public ArrayList<HashMap<String, String>> select(String sql, int limit) {
        return select(sql, null, limit);
    }

    /** Runs sql with its ? parameters bound to args; at most limit rows. */
    public ArrayList<HashMap<String, String>> select(String sql, String[] args, int limit) {
        ArrayList<HashMap<String, String>> rows = new ArrayList<>();
        try (Cursor cursor = helper.getReadableDatabase().rawQuery(sql, args)) {
            while (rows.size() < limit && cursor.moveToNext()) {
                HashMap<String, String> row = new HashMap<>();
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    row.put(cursor.getColumnName(i), cursor.getString(i));
                }
                rows.add(row);
            }
        }
        return rows;
    }

    /** The earlier searches, newest first, at most twenty. */
    public List<HistoryRecord> getHistory() {
        List<HistoryRecord> records = new ArrayList<>();
        for (HashMap<String, String> row : select("SELECT query FROM full_text_search_history ORDER BY rowid DESC", null, 20)) {
            records.add(new HistoryRecord(row.get("query")));
        }
        return records;
    }

    /** The earlier searches that start with the query, newest first, at most five. */
    public jn.u_2<List<HistoryRecord>> query(String query) {
        return new xn.n_2<>(() -> {
            List<HistoryRecord> records = new ArrayList<>();
            for (HashMap<String, String> row : select("SELECT query FROM full_text_search_history WHERE query LIKE ? ORDER BY rowid DESC",
                    new String[]{query + "%"}, 5)) {
                records.add(new HistoryRecord(row.get("query")));
            }
            return records;
        });
    }
}
