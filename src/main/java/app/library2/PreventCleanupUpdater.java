/*
 * An Action that gives every item selected in a LibraryViewModel one preventCleanup value and
 * saves it. It first sets the flag on each item in memory. Then, if the list made from the
 * selection by q.c2 is not empty, it updates each item's prevent_cleanup column in
 * my_library_items inside one database transaction.
 */
package app.library2;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import app.core.ServiceLocator;
import app.library.LibraryItem;
import java.util.Iterator;
import java.util.List;
import library.db.MyLibraryItemDb;
import lo.q;
import io.reactivex.functions.Action;
import kotlin.jvm.internal.Intrinsics;

public final class PreventCleanupUpdater implements Action {
    public final LibraryViewModel owner;
    public final boolean preventCleanup;

    @Override
    public final void run() {
        LibraryViewModel libraryViewModel = this.owner;
        boolean z = this.preventCleanup;
        Intrinsics.checkNotNullParameter(libraryViewModel, "this$0");
        Iterator it2 = libraryViewModel.selectedItems.iterator();
        while (it2.hasNext()) {
            ((LibraryItem) it2.next()).preventCleanup = z;
        }
        List items = q.c2(libraryViewModel.selectedItems);
        ThreadLocal threadLocal = MyLibraryItemDb.dateFormat;
        if (!items.isEmpty()) {
            SQLiteDatabase database = ServiceLocator.getInstance().databaseHelper.getDatabase();
            database.beginTransaction();
            ContentValues contentValues = new ContentValues();
            try {
                for (LibraryItem libraryItem : (List<LibraryItem>) items) {
                    // Stored as 1 or 0; the single ContentValues is reused and each put replaces
                    // the same key, so every update writes only the current item's value.
                    contentValues.put("prevent_cleanup", Integer.valueOf(libraryItem.preventCleanup ? 1 : 0));
                    // Rows are matched by rowId; for example, rowId 42 gives the clause "ROWID =
                    // 42".
                    ServiceLocator.getInstance().databaseHelper.getDatabase().update("my_library_items", contentValues, "ROWID = " + libraryItem.rowId, null);
                }
                // Reached only if every update returned without throwing; endTransaction then
                // commits, and otherwise it rolls all rows back.
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        }
    }

    public PreventCleanupUpdater(LibraryViewModel libraryViewModel, boolean z) {
        this.owner = libraryViewModel;
        this.preventCleanup = z;
    }
}
