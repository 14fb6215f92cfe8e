package app.model;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's SQLite database. It creates the services table that ServiceAuthorizer and
 * LocalDatabase write; getDatabase gives the writable database and release closes it.
 */
public class DatabaseProvider extends SQLiteOpenHelper {

    public DatabaseProvider(Context context) {
        super(context, "pressreader.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS services (name TEXT, display_name TEXT, client_name TEXT, url TEXT,"
                + " application_url TEXT, user_name TEXT, activation_number TEXT, activation_type INTEGER,"
                + " activation_id TEXT, online_view_url TEXT, logon_name TEXT, full_name TEXT, photo_url TEXT,"
                + " account_number INTEGER, user_info TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public SQLiteDatabase getDatabase() {
        return getWritableDatabase();
    }

    public void release() {
        close();
    }
}
