package app.db;

public final class LibraryStore {
    /** Whether the library's search index was built. */
    public boolean inited;

    public boolean isInited() {
        return inited;
    }


    /** Deletes the library items of one service. */
    public void clearRows(android.database.sqlite.SQLiteDatabase database, long serviceId) {
        database.delete("my_library_items", "service_id=?", new String[]{String.valueOf(serviceId)});
    }
}
