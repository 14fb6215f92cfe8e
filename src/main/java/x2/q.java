package x2;

import java.util.concurrent.Callable;

import app.library2.LibraryViewModel;

/**
 * A Callable whose work is chosen by kind. Kind 5: a snapshot of the library items of a
 * LibraryViewModel's catalog. Kind 1: the reader's open of its issue is stored. Other kinds are added by their callers' areas.
 */
public final class q implements Callable<Object> {
    public final Object target;
    public final int kind;

    public q(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object call() {
        switch (kind) {
            case 1: {
                // The reader opened the issue: its open is stored, for the library's next sync to report (my_library_stats).
                app.library.MyLibraryItem item = ((com.evsanor.pressreader.android.NewspaperView) target).item;
                item.lastOpenTime = System.currentTimeMillis();
                android.content.ContentValues open = new android.content.ContentValues();
                open.put("issue_id", item.getIssueId());
                open.put("open_time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm", java.util.Locale.US).format(new java.util.Date(item.lastOpenTime)));
                app.core.ServiceLocator.getInstance().databaseHelper.getDatabase().insert("my_library_stats", null, open);
                return library.db.MyLibraryItemDb.updateItem(item);
            }
            case 5:
                return ((LibraryViewModel) target).myLibraryCatalog.getItemsSnapshot();
            default:
                throw new UnsupportedOperationException("kind " + kind);
        }
    }
}
