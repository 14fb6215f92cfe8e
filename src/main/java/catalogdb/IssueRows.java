package catalogdb;

import android.database.sqlite.SQLiteDatabase;

/**
 * The table issues: the issues of each service's catalog.
 */
public final class IssueRows {
    public static final String TABLE = "issues";

    private IssueRows() {
    }

    /** Deletes the rows of one service. */
    public static void clearRows(SQLiteDatabase database, long serviceId) {
        database.delete(TABLE, "service_id=?", new String[]{String.valueOf(serviceId)});
    }
}
