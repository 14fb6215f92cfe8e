package actions;

import com.evsanor.pressreader.android.core.downloading.DownloadService;

import app.library.LibraryItem;

/**
 * Follows one item's download; kind 3: an item downloaded by DownloadService updates the
 * service's progress notification and, once it stops downloading, lets the next queued item start.
 */
public final class ActionListener implements LibraryItem.DownloadListener {
    public final Object owner;
    public final LibraryItem item;
    public final int kind;

    public ActionListener(Object owner, LibraryItem item, int kind) {
        this.owner = owner;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public void onDownloadStateChanged(LibraryItem changed) {
        DownloadService service = (DownloadService) owner;
        if ((changed.state.get() & LibraryItem.STATE_DOWNLOADING) == 0) {
            service.downloadController.next();
        }
        service.updater.updateDownloadProgress(service.getBaseContext());
    }
}
