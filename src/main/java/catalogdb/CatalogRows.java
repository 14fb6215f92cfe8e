package catalogdb;

import android.database.sqlite.SQLiteDatabase;

/**
 * The table categories: the catalog categories of each service's catalog.
 */
public final class CatalogRows {
    public static final String TABLE = "categories";

    private CatalogRows() {
    }

    /** Deletes the rows of one service. */
    public static void clearRows(SQLiteDatabase database, long serviceId) {
        database.delete(TABLE, "service_id=?", new String[]{String.valueOf(serviceId)});
    }
}
