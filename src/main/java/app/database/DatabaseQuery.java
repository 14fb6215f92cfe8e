package app.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.core.ServiceLocator;

/**
 * Queries on the app's database; the values go as arguments.
 */
public class DatabaseQuery {
    public static Cursor query(String sql, String[] args) {
        return ServiceLocator.getInstance().databaseHelper.getReadableDatabase().rawQuery(sql, args);
    }

    public static Cursor query(SQLiteDatabase database, String table, String[] columns, String selection, String[] args, String orderBy) {
        return database.query(table, columns, selection, args, null, null, orderBy);
    }

    /** A raw SQL query on the app database. */
    public static Cursor rawQuery(String sql, String[] args) {
        return query(sql, args);
    }
}
