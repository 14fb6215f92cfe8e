package kd;

import android.database.sqlite.SQLiteDatabase;

/**
 * The table my_library_recent_orders: the issues the user read lately, per service.
 */
public final class RecentOrdersTable {
    public static final String TABLE = "my_library_recent_orders";

    private RecentOrdersTable() {
    }

    public static void deleteForService(SQLiteDatabase database, long serviceId) {
        database.delete(TABLE, "service_id=?", new String[]{String.valueOf(serviceId)});
    }
}
