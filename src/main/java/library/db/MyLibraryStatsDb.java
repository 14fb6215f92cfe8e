/*
 * Reads and deletes per-issue rows in my_library_stats by issue_id, using bound ? arguments.
 * getLastOpenTime returns the newest open_time as a Date, and getOpenTime turns that into
 * milliseconds.
 */
package library.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import app.core.ServiceLocator;
import app.database.DatabaseQuery;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class MyLibraryStatsDb extends DatabaseQuery {
    /**
     * Index SQL on issue_id, the column that both queries here filter by.
     */
    public static final String[] createIndexSql = {"CREATE INDEX my_library_stats_idx_by_issue_id ON my_library_stats(issue_id);"};

    /**
     * Deletes only the issue's rows with reported=1; unreported rows stay. With no database it
     * returns at once, and failures are logged, not thrown.
     */
    public static void deleteStatistics(String str) {
        SQLiteDatabase database = ServiceLocator.getInstance().databaseHelper.getDatabase();
        if (database == null) {
            return;
        }
        try {
            database.delete("my_library_stats", "issue_id=? AND reported=1", new String[]{str});
        } catch (SQLiteException e) {
            ot.a_2.a_3 logger = ot.a_2.a;
            logger.o("MyLibraryStatsDbAdapter");
            logger.e(e, "Deleting statistics for issue " + str + " from DB failed");
        } catch (Exception e2) {
            ot.a_2.a(e2);
        }
    }

    /** The last open time of the issue in milliseconds, or 0 when there is none. */
    public static long getOpenTime(String str) {
        Date date = getLastOpenTime(str);
        return date != null ? date.getTime() : 0L;
    }

    public static Date getLastOpenTime(String str) {
        Date date;
        String string;
        Cursor cursor = null;
        try {
            SQLiteDatabase database = ServiceLocator.getInstance().databaseHelper.getDatabase();
            // open_time is read back as yyyy-MM-dd HH:mm text. With that zero-padded layout,
            // descending text order puts the newest first, so the first row is the latest open.
            cursor = DatabaseQuery.query(database, "my_library_stats", new String[]{"open_time"}, "issue_id=?", new String[]{str}, "open_time DESC");
            if (cursor == null) {
                return null;
            }
            if (cursor.getCount() == 0) {
                return null;
            }
            if (!cursor.moveToNext()) {
                return null;
            }
            string = cursor.getString(0);
            // A new formatter on each call means none is shared across threads. A value that does
            // not parse lands in the catch and yields null, and finally closes the cursor on every
            // return path.
            date = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).parse(string);
            return date;
        } catch (Exception e) {
            ot.a_2.a(e);
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
