package app.model;

import android.content.ContentValues;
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
        db.execSQL("CREATE TABLE IF NOT EXISTS translations (cid TEXT, issue_date TEXT, translation_iso TEXT,"
                + " language_iso TEXT, PRIMARY KEY (cid, issue_date))");
        // The catalogue's titles per service (CatalogItemsMapper, FilterDatabase) and the recent orders (ServiceResponseMapper).
        db.execSQL("CREATE TABLE IF NOT EXISTS newspapers (service_id INTEGER, cid TEXT, title TEXT, parent_cid TEXT,"
                + " order_num INTEGER, featured_order_num INTEGER, title_is_featured INTEGER, is_favorite INTEGER DEFAULT 0,"
                + " is_free INTEGER DEFAULT 0, type INTEGER, country_iso_code TEXT, language TEXT, date_latest TEXT, date_activated TEXT,"
                + " expunge_version INTEGER, issue_version INTEGER, layout_version INTEGER, preview_width INTEGER,"
                + " preview_height INTEGER, radio_disabled INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS my_library_recent_orders (service_id INTEGER, CID TEXT, issue_date INTEGER,"
                + " width INTEGER, height INTEGER)");
        // The auto-delivery orders that SyncTask reads from get-subscriptions (SubscriptionDao, SubscriptionRepository).
        db.execSQL("CREATE TABLE IF NOT EXISTS subscriptions (id INTEGER, service_name TEXT, cid TEXT, title TEXT, country TEXT, language TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public SQLiteDatabase getDatabase() {
        return getWritableDatabase();
    }

    /** Keeps the translation language chosen for one issue, replacing the one saved before. */
    public void saveTranslation(String cid, String issueDate, String translationIso, String languageIso) {
        ContentValues values = new ContentValues();
        values.put("cid", cid);
        values.put("issue_date", issueDate);
        values.put("translation_iso", translationIso);
        values.put("language_iso", languageIso);
        getWritableDatabase().insertWithOnConflict("translations", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void release() {
        close();
    }
}
