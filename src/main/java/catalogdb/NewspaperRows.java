package catalogdb;

import android.database.sqlite.SQLiteDatabase;

/**
 * The table newspapers_categories: the links of titles to categories of each service's catalog.
 */
public final class NewspaperRows {
    public static final String TABLE = "newspapers_categories";

    private NewspaperRows() {
    }

    /** Deletes the rows of one service. */
    public static void clearRows(SQLiteDatabase database, long serviceId) {
        database.delete(TABLE, "service_id=?", new String[]{String.valueOf(serviceId)});
    }
}
