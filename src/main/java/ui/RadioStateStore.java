package ui;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.core.ServiceLocator;
import pi.RadioIssue;

/**
 * The saved radio positions (table newspaper_radio): one row per service and issue with the
 * current section and article and the articles opened so far.
 */
public final class RadioStateStore {
    private RadioStateStore() {
    }

    static SQLiteDatabase database() {
        SQLiteDatabase database = ServiceLocator.getInstance().databaseHelper.getDatabase();
        database.execSQL("CREATE TABLE IF NOT EXISTS newspaper_radio (service_id INTEGER, issue_id TEXT,"
                + " current_article INTEGER, current_section INTEGER, opened_articles TEXT)");
        return database;
    }

    /** The saved row of the issue for the service; the caller closes the cursor. */
    public static Cursor query(long serviceId, RadioIssue issue) {
        return database().query("newspaper_radio", null, "SERVICE_ID=? AND ISSUE_ID=?",
                new String[]{String.valueOf(serviceId), issue.issueId}, null, null, null);
    }
}
