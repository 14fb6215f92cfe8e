package events;

import android.content.Context;

import com.evsanor.pressreader.android.core.autodelivery.manager.DQSyncWorker;

import app.library.LibraryItem;

/**
 * Follows the download of one item of the sync worker: updates the worker's notification and,
 * once the item is no longer downloading, starts the next queued one.
 */
public final class DownloadProgressListener implements LibraryItem.DownloadListener {
    public final DQSyncWorker worker;
    public final Context context;
    public final LibraryItem item;

    public DownloadProgressListener(DQSyncWorker worker, Context context, LibraryItem item) {
        this.worker = worker;
        this.context = context;
        this.item = item;
    }

    @Override
    public void onDownloadStateChanged(LibraryItem changed) {
        if ((changed.state.get() & LibraryItem.STATE_DOWNLOADING) == 0) {
            worker.downloadController.next();
        }
        worker.notifier.update(context);
    }
}
