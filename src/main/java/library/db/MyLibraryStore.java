package library.db;

import app.library.MyLibraryItem;

/** The store of library items. */
public final class MyLibraryStore {
    private MyLibraryStore() {
    }

    /** Saves the changed item. */
    public static void update(MyLibraryItem item) {
        MyLibraryItemDb.updateItem(item);
    }
}
