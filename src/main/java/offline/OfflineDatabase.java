package offline;

import app.model.DatabaseProvider;

/**
 * The app database's table of analytics events kept while the device is offline: one row per
 * event, with the sender's key and the encoded payload.
 */
public class OfflineDatabase {
    public static final String TABLE = "custom_analytics_offline";

    public final DatabaseProvider databaseHelper;

    public OfflineDatabase(DatabaseProvider databaseHelper) {
        this.databaseHelper = databaseHelper;
        databaseHelper.getDatabase().execSQL("CREATE TABLE IF NOT EXISTS " + TABLE + " (key TEXT, payload TEXT)");
    }
}
