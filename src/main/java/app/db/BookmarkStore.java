package app.db;

public final class BookmarkStore {

    /** Deletes the bookmarks of one service. */
    public void clearRows(android.database.sqlite.SQLiteDatabase database, long serviceId) {
        database.delete("bookmarks", "service_id=?", new String[]{String.valueOf(serviceId)});
    }
}
