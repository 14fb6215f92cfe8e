package app.offline;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.evsanor.pressreader.android.core.Service;

import app.core.ServiceLocator;
import app.offline.actions.OfflineAction;

/**
 * The queue of user actions made while offline, kept in the app database until they are sent:
 * one row per action with its service, type, target item and JSON payload.
 */
public final class OfflineQueue {
    public static final String TABLE = "offline_actions";

    private OfflineQueue() {
    }

    static SQLiteDatabase database() {
        SQLiteDatabase database = ServiceLocator.getInstance().databaseHelper.getDatabase();
        database.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE + " (action_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " service_id INTEGER, action_type INTEGER, action_on_item TEXT, action_data TEXT)");
        return database;
    }

    /** Stores the action for the service; the action gets the row's id. */
    public static long enqueue(Service service, OfflineAction action) {
        ContentValues values = new ContentValues();
        values.put("service_id", service.rowId);
        values.put("action_type", action.getType());
        values.put("action_on_item", action.getItemId());
        values.put("action_data", action.payload.toString());
        action.actionId = database().insert(TABLE, null, values);
        return action.actionId;
    }

    /** Removes a sent action. */
    public static void remove(long actionId) {
        database().delete(TABLE, "action_id=?", new String[]{String.valueOf(actionId)});
    }
}
