package x2;

import java.util.concurrent.Callable;

import app.library2.LibraryViewModel;

/**
 * A Callable whose work is chosen by kind. Kind 5: a snapshot of the library items of a
 * LibraryViewModel's catalog. Kind 1: the open time of the reader's issue is stored. Other kinds are added by their callers' areas.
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
                // The reader opened the issue: its open time is stored in the library.
                app.library.MyLibraryItem item = ((com.evsanor.pressreader.android.NewspaperView) target).item;
                item.lastOpenTime = System.currentTimeMillis();
                return library.db.MyLibraryItemDb.updateItem(item);
            }
            case 5:
                return ((LibraryViewModel) target).myLibraryCatalog.getItemsSnapshot();
            default:
                throw new UnsupportedOperationException("kind " + kind);
        }
    }
}
