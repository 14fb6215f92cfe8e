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
        // The library's issues (MyLibraryItemDb, MyLibraryCatalog) and their open times (MyLibraryStatsDb) and page sizes (LocalDatabase).
        db.execSQL("CREATE TABLE IF NOT EXISTS my_library_items (service_id INTEGER, issue_id TEXT, title TEXT, additional_raw_data TEXT,"
                + " certificate TEXT, country TEXT, download_date TEXT, expiration_date TEXT, language TEXT,"
                + " license_urls TEXT, message_id TEXT, parent_cid TEXT, parent_name TEXT, schedule TEXT,"
                + " service_name TEXT, supplement_name TEXT, base_dir TEXT, disable_feature1 TEXT,"
                + " expunge_version TEXT, advice INTEGER, background_color INTEGER, current_page_number INTEGER,"
                + " enable_smart INTEGER, enc_type INTEGER, height INTEGER,"
                + " is_article_email_sharing_disabled INTEGER, is_article_printing_disabled INTEGER,"
                + " is_bookmarks_restricted INTEGER, is_comments_disabled INTEGER, is_copy_article_disabled INTEGER,"
                + " is_delicious_disabled INTEGER, is_diggit_disabled INTEGER, is_evernote_disabled INTEGER,"
                + " is_facebook_disabled INTEGER, is_instapaper_disabled INTEGER, is_livejournal_disabled INTEGER,"
                + " is_onenote_disabled INTEGER, is_opened INTEGER, is_page_printing_disabled INTEGER,"
                + " is_right_to_left INTEGER, is_sample_content INTEGER, is_smartflow_disabled INTEGER,"
                + " is_tracked INTEGER, is_translation_disabled INTEGER,"
                + " is_translation_disabled_by_publisher INTEGER, is_twitter_disabled INTEGER,"
                + " is_vote_disabled INTEGER, is_wordpress_disabled INTEGER, language_support INTEGER,"
                + " layout_version INTEGER, message_date INTEGER, mylibrary_type INTEGER, pages_count INTEGER,"
                + " prevent_cleanup INTEGER, renew_error INTEGER, sent_time INTEGER, sound_disabled INTEGER,"
                + " state INTEGER, width INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS my_library_stats (issue_id TEXT, open_time TEXT, reported INTEGER DEFAULT 0)");
        db.execSQL("CREATE TABLE IF NOT EXISTS pages (my_library_item_id INTEGER, page_number INTEGER, width INTEGER, height INTEGER)");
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

    /** Frees the memory SQLite can do without; the database stays open (clearCatalog calls it inside its transaction). */
    public void release() {
        SQLiteDatabase.releaseMemory();
    }
}
