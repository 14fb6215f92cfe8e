package library;

import app.library.LibraryItem;

/**
 * The download state of a library item at the moment it was taken: the item's state bits.
 */
public class DownloadState {
    public final long itemId;
    public final int state;

    public DownloadState(LibraryItem item) {
        this.itemId = item.id;
        this.state = item.state.get();
    }

    public boolean isDownloading() {
        return (state & LibraryItem.STATE_DOWNLOADING) != 0;
    }

    public boolean isDownloaded() {
        return (state & LibraryItem.STATE_DOWNLOADED) != 0;
    }
}
