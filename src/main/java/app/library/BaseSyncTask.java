package app.library;

/**
 * A library item's part of a sync: starts or stops the item's download.
 */
public abstract class BaseSyncTask {
    public final LibraryItem syncItem;

    protected BaseSyncTask(LibraryItem item) {
        this.syncItem = item;
    }

    public abstract void startDownload();

    public abstract void stopDownload();
}
