package storage;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import offline.OfflineDatabase;

/**
 * Reads back the events that were queued in the offline table while there was no network.
 */
public class OfflineStore {
    public final Object database;

    public OfflineStore(Object database) {
        this.database = database;
    }

    /**
     * Returns the payloads queued under key, oldest first, and removes them from the table.
     */
    public List<String> takePayloads(String key) {
        SQLiteDatabase db = ((OfflineDatabase) database).databaseHelper.getDatabase();
        List<String> payloads = new ArrayList<>();
        Cursor cursor = db.query(OfflineDatabase.TABLE, new String[]{"payload"}, "key = ?", new String[]{key}, null, null, "rowid");
        try {
            while (cursor.moveToNext()) {
                payloads.add(cursor.getString(0));
            }
        } finally {
            cursor.close();
        }
        db.delete(OfflineDatabase.TABLE, "key = ?", new String[]{key});
        return payloads;
    }
}
