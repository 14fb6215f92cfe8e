package app.model;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's SQLite database. It creates the services table that ServiceAuthorizer and
 * LocalDatabase write; getDatabase gives the writable database.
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
        // The rest of a service's catalogue, which CatalogUpdater.clearCatalog wipes with it.
        for (String table : new String[]{"titles", "categories", "newspapers_categories", "issues", "newspapers_latest",
                "newspapers_latest_date", "bundles", "bundle_titles", "bookmarks"}) {
            db.execSQL("CREATE TABLE IF NOT EXISTS " + table + " (service_id INTEGER, id TEXT, name TEXT, cid TEXT)");
        }
        // The user's library (MyLibraryItemDb) and when its issues were opened (MyLibraryCatalog).
        db.execSQL("CREATE TABLE IF NOT EXISTS my_library_items (service_id INTEGER"
                + ", additional_raw_data, advice, background_color, base_dir, certificate, country"
                + ", current_page_number, download_date, enable_smart, enc_type, expiration_date, expunge_version"
                + ", height, is_article_email_sharing_disabled, is_article_printing_disabled"
                + ", is_bookmarks_restricted, is_comments_disabled, is_copy_article_disabled"
                + ", is_delicious_disabled, is_diggit_disabled, is_evernote_disabled, is_facebook_disabled"
                + ", is_instapaper_disabled, is_livejournal_disabled, is_onenote_disabled, is_opened"
                + ", is_page_printing_disabled, is_right_to_left, is_sample_content, is_smartflow_disabled"
                + ", is_tracked, is_translation_disabled, is_translation_disabled_by_publisher"
                + ", is_twitter_disabled, is_vote_disabled, is_wordpress_disabled, issue_id, language"
                + ", language_support, layout_version, license_urls, message_date, message_id, mylibrary_type"
                + ", pages_count, parent_cid, parent_name, prevent_cleanup, renew_error, schedule, sent_time"
                + ", service_name, sound_disabled, state, supplement_name, title, width"
                + ")");
        db.execSQL("CREATE TABLE IF NOT EXISTS my_library_stats (issue_id TEXT, open_time INTEGER, reported INTEGER DEFAULT 0)");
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

    /** Frees the memory SQLite can do without; the database stays open (clearCatalog calls it inside its transaction). */
    public void release() {
        SQLiteDatabase.releaseMemory();
    }
}
