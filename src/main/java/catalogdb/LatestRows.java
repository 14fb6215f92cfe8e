package catalogdb;

import android.database.sqlite.SQLiteDatabase;

/**
 * The table newspapers_latest: the latest issues of each service's catalog.
 */
public final class LatestRows {
    public static final String TABLE = "newspapers_latest";

    private LatestRows() {
    }

    /** Deletes the rows of one service. */
    public static void clearRows(SQLiteDatabase database, long serviceId) {
        database.delete(TABLE, "service_id=?", new String[]{String.valueOf(serviceId)});
    }
}
