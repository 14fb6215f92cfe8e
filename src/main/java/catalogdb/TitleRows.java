package catalogdb;

import android.database.sqlite.SQLiteDatabase;

/**
 * The table titles: the titles of each service's catalog.
 */
public final class TitleRows {
    public static final String TABLE = "titles";

    private TitleRows() {
    }

    /** Deletes the rows of one service. */
    public static void clearRows(SQLiteDatabase database, long serviceId) {
        database.delete(TABLE, "service_id=?", new String[]{String.valueOf(serviceId)});
    }
}
