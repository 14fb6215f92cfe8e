/*
 * Static helpers over the SQLite database held by ServiceLocator's databaseHelper: page rows are
 * read and deleted by my_library_item_id, and service rows are updated by ROWID. Errors are logged
 * through Log2 rather than thrown, and the update methods return false instead.
 */
package storage;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.google.gson.JsonObject;
import com.evsanor.pressreader.android.core.Service;

import app.core.ServiceLocator;

import app.database.DatabaseQuery;

import app.library.LibraryItem;

import logging.Log2;

public final class LocalDatabase extends DatabaseQuery {

    /**
     * The index covers my_library_item_id, the column that deletePages and queryPages filter on.
     */
    public static final String[] createIndexStatements = {
            "CREATE INDEX pages_idx_by_my_library_item_id ON pages(my_library_item_id);"
    };

    /**
     * Removes every page row of the given library item and does nothing when no database is
     * available; an SQLiteException is logged and swallowed, so callers get no signal of failure.
     */
    public static void deletePages(LibraryItem NewsKiosk) {
        SQLiteDatabase writableDatabase = ServiceLocator.getInstance().databaseHelper.getDatabase();
        if (writableDatabase == null) {
            return;
        }
        try {
            writableDatabase.delete("pages", "my_library_item_id = " + NewsKiosk.id, null);
        } catch (SQLiteException e) {
            Log2.error(e);
        }
    }

    public static boolean updateService(Service newspaperService) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("name", newspaperService.getName());
        contentValues.put("client_name", newspaperService.clientName);
        contentValues.put("url", newspaperService.url);
        contentValues.put("application_url", newspaperService.applicationUrl);
        contentValues.put("user_name", newspaperService.userName);
        contentValues.put("activation_number", newspaperService.activationNumber);
        // The boolean activation type is stored as integer 1 or 0.
        contentValues.put("activation_type", Integer.valueOf(newspaperService.isActivationType() ? 1 : 0));
        contentValues.put("activation_id", newspaperService.getActivationId());
        contentValues.put("online_view_url", newspaperService.onlineViewUrl);
        contentValues.put("logon_name", newspaperService.logonName);
        contentValues.put("full_name", newspaperService.fullName);
        contentValues.put("photo_url", newspaperService.photoUrl);
        contentValues.put("account_number", Long.valueOf(newspaperService.accountNumber));
        try {
            // Catching Exception also covers a null database from getDatabase, which then surfaces
            // as a logged NullPointerException and a false result.
            return ServiceLocator.getInstance().databaseHelper.getDatabase().update("services", contentValues, "ROWID = ?", new String[]{String.valueOf(newspaperService.id)}) != -1;
        } catch (Exception e) {
            Log2.error(e);
            return false;
        }
    }

    public static boolean updateServiceUserInfo(long pdexUserID, JsonObject userInfo) {
        ContentValues contentValues = new ContentValues();
        // The whole JSON object is stored as its serialized text in the user_info column of the
        // service row whose ROWID matches.
        contentValues.put("user_info", userInfo.toString());
        try {
            return ServiceLocator.getInstance().databaseHelper.getDatabase().update("services", contentValues, "ROWID = ?", new String[]{String.valueOf(pdexUserID)}) != -1;
        } catch (Exception e) {
            Log2.error(e);
            return false;
        }
    }

    /**
     * Selects the pages of one library item, binding its id as a parameter; the caller owns the
     * returned cursor, as IssuePage.loadPageSize does when it reads width and height and then
     * closes it.
     */
    public static Cursor queryPages(LibraryItem myLibraryItem) {
        return DatabaseQuery.query(ServiceLocator.getInstance().databaseHelper.getDatabase(), "pages",
                new String[]{"DISTINCT page_number", "*"}, "my_library_item_id = ?",
                new String[]{String.valueOf(myLibraryItem.id)}, "page_number");
    }
}
