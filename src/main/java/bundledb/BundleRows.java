package bundledb;

import android.database.sqlite.SQLiteDatabase;

/**
 * The table bundle_titles: the titles of bundles of each service's catalog.
 */
public final class BundleRows {
    public static final String TABLE = "bundle_titles";

    private BundleRows() {
    }

    /** Deletes the rows of one service. */
    public static void clearRows(SQLiteDatabase database, long serviceId) {
        database.delete(TABLE, "service_id=?", new String[]{String.valueOf(serviceId)});
    }
}
