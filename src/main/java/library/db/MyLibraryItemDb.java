/*
 * Static helpers that write LibraryItem rows into the my_library_items table. toContentValues maps
 * an item onto its columns, insertItem and updateItem store that full mapping, and
 * updateDimensions, updateDownloadDate and updateState change only a few columns. Every method
 * fetches the database from ServiceLocator on each call and picks the row with a ROWID clause
 * built from the item's rowId or a given id. Failures are not thrown: SQLiteException is logged
 * under the MyLibraryItemDbAdapter tag, other exceptions are printed, and callers see a no-op,
 * false or -1.
 */
package library.db;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import androidx.activity.result.c_2;

import app.catalog.Newspaper;
import app.core.ServiceLocator;
import app.database.DatabaseQuery;
import app.library.LibraryItem;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;

public final class MyLibraryItemDb extends DatabaseQuery {
    /**
     * SimpleDateFormat keeps mutable state, so each thread gets its own yyyy-MM-dd formatter from
     * initialValue instead of sharing one; download_date is written with it.
     */
    public static final ThreadLocal dateFormat = new ThreadLocal() {
        @Override
        public final Object initialValue() {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        }
    };
    /**
     * One shared instance for timestamp columns. Because it is not per-thread, toContentValues
     * formats with it inside a block synchronized on the instance itself. The quoted 'Z' is
     * written as a literal letter, not computed from a time zone.
     */
    public static final SimpleDateFormat isoDateTimeFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
    /**
     * expiration_date is written with isoDateTimeFormat, so it is read back with the same format.
     */
    public static final SimpleDateFormat expirationDateFormat = isoDateTimeFormat;

    /**
     * Removes the row whose ROWID equals libraryItem.rowId. With no database it returns without
     * doing anything, and a failed delete is only logged.
     */
    public static void deleteItem(LibraryItem libraryItem) {
        SQLiteDatabase database = ServiceLocator.getInstance().databaseHelper.getDatabase();
        if (database == null) {
            return;
        }
        try {
            database.delete("my_library_items", "ROWID = " + libraryItem.rowId, null);
        } catch (SQLiteException e) {
            ot.a_2.a_3 logger = ot.a_2.a;
            StringBuilder message = c_2.e(logger, "MyLibraryItemDbAdapter", "Deleting my library item with id = ");
            message.append(libraryItem.rowId);
            message.append(" from DB failed - ");
            message.append(e.getMessage());
            logger.c(message.toString());
        } catch (Exception e3) {
            e3.printStackTrace();
        }
    }

    /**
     * Writes only width and height. The database is not null-checked here, so a null one throws
     * inside the try and the Throwable catch turns that into false. update returns the count of
     * changed rows, so a rowId that matches no row gives 0, which still returns true.
     */
    public static boolean updateDimensions(LibraryItem libraryItem) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("width", Integer.valueOf(libraryItem.getWidth()));
        contentValues.put("height", Integer.valueOf(libraryItem.getHeight()));
        boolean z = false;
        try {
            if (ServiceLocator.getInstance().databaseHelper.getDatabase().update("my_library_items", contentValues, "ROWID = " + libraryItem.rowId, null) != -1) {
                z = true;
            }
            return z;
        } catch (Throwable th) {
            th.printStackTrace();
            return false;
        }
    }

    /**
     * Maps every stored column of the item. insertItem and updateItem both use it, so a column
     * added here reaches both. Booleans are written as 1 or 0 integers, except enable_smart, which
     * goes in as a Boolean object.
     */
    public static ContentValues toContentValues(LibraryItem libraryItem) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("issue_id", libraryItem.getIssueId());
        contentValues.put("title", libraryItem.getTitle());
        contentValues.put("pages_count", Integer.valueOf(libraryItem.getPagesCount()));
        contentValues.put("enable_smart", Boolean.valueOf(libraryItem.enableSmart));
        contentValues.put("parent_name", libraryItem.parentName);
        contentValues.put("country", libraryItem.getCountry());
        contentValues.put("language", libraryItem.getLanguage());
        contentValues.put("state", Integer.valueOf(libraryItem.getState()));
        // licenseUrls are joined with a newline between entries and none at the end: [a, b] gives
        // a\nb, a single entry gives itself, and an empty list gives an empty string.
        StringBuilder sb = new StringBuilder();
        boolean z = true;
        Iterator<String> it = libraryItem.licenseUrls.iterator();
        while (it.hasNext()) {
            String next = it.next();
            if (z) {
                z = false;
            } else {
                sb.append('\n');
            }
            sb.append(next);
        }
        contentValues.put("license_urls", sb.toString());
        contentValues.put("current_page_number", Integer.valueOf(libraryItem.currentPageNumber));
        contentValues.put("certificate", libraryItem.certificate);
        contentValues.put("advice", Integer.valueOf(libraryItem.advice ? 1 : 0));
        contentValues.put("is_right_to_left", Integer.valueOf(libraryItem.isRightToLeft() ? 1 : 0));
        contentValues.put("message_id", libraryItem.getMessageId());
        // A missing downloadDate is replaced by the current moment, so a stored row always has a
        // download_date in yyyy-MM-dd form.
        SimpleDateFormat simpleDateFormat = (SimpleDateFormat) dateFormat.get();
        Date date = libraryItem.downloadDate;
        if (date == null) {
            date = new Date();
        }
        contentValues.put("download_date", simpleDateFormat.format(date));
        SimpleDateFormat simpleDateFormat2 = isoDateTimeFormat;
        Date date2 = libraryItem.expirationDate;
        // A missing expirationDate becomes year 2100, month 0 (January in Calendar), day 1. The
        // current time of day is kept, because only year, month and day are set.
        if (date2 == null) {
            Calendar instance = Calendar.getInstance();
            instance.set(2100, 0, 1);
            date2 = instance.getTime();
        }
        String expirationDate;
        // The shared formatter must be locked while formatting; otherwise concurrent callers could
        // corrupt each other's output.
        synchronized (simpleDateFormat2) {
            expirationDate = simpleDateFormat2.format(date2);
        }
        contentValues.put("expiration_date", expirationDate);
        contentValues.put("prevent_cleanup", Integer.valueOf(libraryItem.preventCleanup ? 1 : 0));
        contentValues.put("service_name", libraryItem.getServiceName());
        contentValues.put("sound_disabled", Integer.valueOf(libraryItem.soundDisabled));
        contentValues.put("layout_version", Integer.valueOf(libraryItem.layoutVersion));
        contentValues.put("language_support", Integer.valueOf(libraryItem.languageSupport));
        contentValues.put("is_opened", Integer.valueOf(libraryItem.isOpened() ? 1 : 0));
        contentValues.put("is_smartflow_disabled", Integer.valueOf(libraryItem.smartFlowDisabled ? 1 : 0));
        contentValues.put("is_bookmarks_restricted", Integer.valueOf(libraryItem.bookmarksRestricted ? 1 : 0));
        contentValues.put("is_page_printing_disabled", Integer.valueOf(libraryItem.pagePrintingDisabled ? 1 : 0));
        contentValues.put("is_article_printing_disabled", Integer.valueOf(libraryItem.articlePrintingDisabled ? 1 : 0));
        contentValues.put("is_comments_disabled", Integer.valueOf(libraryItem.commentsDisabled ? 1 : 0));
        contentValues.put("is_article_email_sharing_disabled", Integer.valueOf(libraryItem.articleEmailSharingDisabled ? 1 : 0));
        contentValues.put("is_diggit_disabled", Integer.valueOf(libraryItem.diggitDisabled ? 1 : 0));
        contentValues.put("is_delicious_disabled", Integer.valueOf(libraryItem.deliciousDisabled ? 1 : 0));
        contentValues.put("is_facebook_disabled", Integer.valueOf(libraryItem.facebookDisabled ? 1 : 0));
        contentValues.put("is_twitter_disabled", Integer.valueOf(libraryItem.twitterDisabled ? 1 : 0));
        contentValues.put("is_livejournal_disabled", Integer.valueOf(libraryItem.livejournalDisabled ? 1 : 0));
        contentValues.put("is_wordpress_disabled", Integer.valueOf(libraryItem.wordpressDisabled ? 1 : 0));
        contentValues.put("is_evernote_disabled", Integer.valueOf(libraryItem.evernoteDisabled ? 1 : 0));
        contentValues.put("is_instapaper_disabled", Integer.valueOf(libraryItem.instapaperDisabled ? 1 : 0));
        contentValues.put("is_onenote_disabled", Integer.valueOf(libraryItem.onenoteDisabled ? 1 : 0));
        contentValues.put("is_translation_disabled", Integer.valueOf(libraryItem.translationDisabled ? 1 : 0));
        contentValues.put("is_translation_disabled_by_publisher", Integer.valueOf(libraryItem.translationDisabledByPublisher ? 1 : 0));
        contentValues.put("is_copy_article_disabled", Integer.valueOf(libraryItem.copyArticleDisabled ? 1 : 0));
        contentValues.put("is_vote_disabled", Integer.valueOf(libraryItem.voteDisabled ? 1 : 0));
        contentValues.put("enc_type", Integer.valueOf(libraryItem.encType));
        // is_tracked is reset to 0 on every insert and full update, whatever the item holds.
        contentValues.put("is_tracked", (Integer) 0);
        contentValues.put("parent_cid", libraryItem.parentCid);
        contentValues.put("supplement_name", libraryItem.supplementName);
        contentValues.put("background_color", Integer.valueOf(libraryItem.backgroundColor));
        contentValues.put("width", Integer.valueOf(libraryItem.getWidth()));
        contentValues.put("height", Integer.valueOf(libraryItem.getHeight()));
        contentValues.put("message_date", Long.valueOf(libraryItem.messageDate));
        contentValues.put("expunge_version", libraryItem.expungeVersion);
        contentValues.put("sent_time", Long.valueOf(libraryItem.sentTime));
        Newspaper.PublicationType publicationType = libraryItem.publicationType;
        // The publication type is stored by its enum ordinal, so reordering the
        // Newspaper.PublicationType constants changes what existing rows mean. A null type stores
        // null.
        contentValues.put("mylibrary_type", publicationType == null ? null : Integer.valueOf(publicationType.ordinal()));
        contentValues.put("schedule", libraryItem.schedule);
        contentValues.put("disable_feature1", libraryItem.disableFeature1);
        contentValues.put("additional_raw_data", libraryItem.additionalRawData);
        contentValues.put("is_sample_content", Integer.valueOf(libraryItem.sampleContent ? 1 : 0));
        contentValues.put("renew_error", Integer.valueOf(libraryItem.renewError ? 1 : 0));
        File file = libraryItem.baseDir;
        // base_dir holds the absolute path, or null when the item has no base directory.
        contentValues.put("base_dir", file != null ? file.getAbsolutePath() : null);
        return contentValues;
    }

    /**
     * Changes only download_date. downloadDate must be non-null: unlike toContentValues there is
     * no current-time fallback, and the formatting runs before the try, so a failure there is not
     * caught.
     */
    public static void updateDownloadDate(LibraryItem libraryItem) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("download_date", ((SimpleDateFormat) dateFormat.get()).format(libraryItem.downloadDate));
        SQLiteDatabase database = ServiceLocator.getInstance().databaseHelper.getDatabase();
        // With no database the date has already been formatted, but nothing is written.
        if (database == null) {
            return;
        }
        try {
            database.update("my_library_items", contentValues, "ROWID = " + libraryItem.rowId, null);
        } catch (SQLiteException e) {
            ot.a_2.a_3 logger = ot.a_2.a;
            StringBuilder message = c_2.e(logger, "MyLibraryItemDbAdapter", "Updating my library item with id = ");
            message.append(libraryItem.rowId);
            message.append(" in DB failed - ");
            message.append(e.getMessage());
            logger.c(message.toString());
        } catch (Exception e3) {
            e3.printStackTrace();
        }
    }

    /**
     * Overwrites every column of the row for libraryItem.rowId with toContentValues. false means
     * there was no database or an exception was caught; as in updateDimensions, a row count of 0
     * still gives true.
     */
    public static boolean updateItem(LibraryItem libraryItem) {
        ContentValues contentValues = toContentValues(libraryItem);
        SQLiteDatabase database = ServiceLocator.getInstance().databaseHelper.getDatabase();
        boolean z = false;
        if (database == null) {
            return false;
        }
        try {
            if (database.update("my_library_items", contentValues, "ROWID = " + libraryItem.rowId, null) != -1) {
                z = true;
            }
            return z;
        } catch (SQLiteException e) {
            ot.a_2.a_3 logger = ot.a_2.a;
            StringBuilder message = c_2.e(logger, "MyLibraryItemDbAdapter", "Updating my library item with id = ");
            message.append(libraryItem.rowId);
            message.append(" in DB failed - ");
            message.append(e.getMessage());
            logger.c(message.toString());
            return false;
        } catch (Exception e2) {
            e2.printStackTrace();
            return false;
        }
    }

    /**
     * Returns the new row's id, which is the ROWID the other methods match against
     * libraryItem.rowId. -1 means no database, a caught exception, or insert's own -1 error
     * result.
     */
    public static long insertItem(LibraryItem libraryItem) {
        ContentValues contentValues = toContentValues(libraryItem);
        SQLiteDatabase database = ServiceLocator.getInstance().databaseHelper.getDatabase();
        if (database == null) {
            return -1;
        }
        try {
            return database.insert("my_library_items", null, contentValues);
        } catch (SQLiteException e) {
            ot.a_2.a_3 logger = ot.a_2.a;
            logger.o("MyLibraryItemDbAdapter");
            logger.c("Inserting my library item into DB failed - %s", e.getMessage());
            return -1;
        } catch (Exception e2) {
            e2.printStackTrace();
            return -1;
        }
    }

    /**
     * Sets state to i on the row whose ROWID is j, without needing a LibraryItem. The result
     * follows the same rules as updateItem.
     */
    public static boolean updateState(long j, int i) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("state", Integer.valueOf(i));
        SQLiteDatabase database = ServiceLocator.getInstance().databaseHelper.getDatabase();
        boolean z = false;
        if (database == null) {
            return false;
        }
        try {
            if (database.update("my_library_items", contentValues, "ROWID = " + j, null) != -1) {
                z = true;
            }
            return z;
        } catch (SQLiteException e) {
            ot.a_2.a_3 logger = ot.a_2.a;
            logger.o("MyLibraryItemDbAdapter");
            logger.c("Updating my library item with id = " + j + " in DB failed - " + e.getMessage());
            return false;
        } catch (Exception e2) {
            e2.printStackTrace();
            return false;
        }
    }
}
