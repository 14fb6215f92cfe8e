/*
 * Sync task that starts or stops the download of one library item through a DQSyncWorker's
 * DownloadController. startDownload first attaches a DownloadProgressListener. It then restarts a
 * download whose info exists but whose file is missing: it resets the download if the worker
 * reports it running, cancels it in the controller and begins it again. Otherwise it queues the
 * item in the controller. stopDownload does the same reset and cancel, then gives the item a fresh
 * DownloadState and updates the worker's notifier with the task's context.
 */
package app.sync;

import android.content.Context;

import app.books.BookPublication;
import com.evsanor.pressreader.android.core.autodelivery.manager.DQSyncWorker;
import events.DownloadProgressListener;
import app.library.BaseSyncTask;
import library.DownloadState;
import app.library.LibraryItem;
import app.notify.DownloadController;
import ot.a_2;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class LibraryDownloadTask extends BaseSyncTask {

    public final LibraryItem item;
    public final DQSyncWorker worker;
    public final Context context;

    @Override
    public final void startDownload() {
        a_2.a_3 logger = a_2.a;
        String function = "getMyLibraryDownloadingViaWorker";
        logger.o(function);

        String message = "startDownloadingProcess";
        logger.a(message);


        DQSyncWorker worker = this.worker;
        Context context = this.context;
        final LibraryItem myLibraryItem = this.item;


        // Throws NullPointerException before any listener is attached when the task was built
        // without a worker.
        Objects.requireNonNull(worker);

        DownloadProgressListener downloadProgressListener = new DownloadProgressListener(worker, context, myLibraryItem);
        myLibraryItem.setDownloadListener(downloadProgressListener);

        // Only an item with download info and no file on disk is restarted in place; items without
        // info, or whose file already exists, are enqueued instead.
        if (myLibraryItem.downloadInfo != null && !myLibraryItem.getDownloadFile(true).exists()) {
            // A download the worker reports as running is reset before it is cancelled and begun
            // again.
            if (worker.isDownloading(myLibraryItem)) {
                myLibraryItem.resetDownload();
            }

            // Books are cancelled by getCid(), other items by message id; stopDownload uses the
            // same split.
            if (myLibraryItem instanceof BookPublication) {
                DownloadController downloadController = worker.downloadController;
                downloadController.cancelByCid(myLibraryItem.getCid());
            } else {
                DownloadController downloadController = worker.downloadController;
                downloadController.cancelById(myLibraryItem.messageId);
            }
            myLibraryItem.beginDownload();
        } else {
            DownloadController downloadController = worker.downloadController;
            downloadController.enqueue(myLibraryItem);
        }

    }

    @Override
    public final void stopDownload() {

        final a_2.a_3 forest2 = a_2.a;
        String forestAtForest = "getMyLibraryDownloadingViaWorker";
        forest2.o(forestAtForest);

        forestAtForest = "stopDownloadingProcess";
        forest2.a(forestAtForest);

        if (this.worker.isDownloading(this.item)) {
            item.resetDownload();
        }

        if (this.item instanceof BookPublication) {
            DownloadController downloadController = this.worker.downloadController;
            downloadController.cancelByCid(item.getCid());
        }
        else {
            DownloadController downloadController = this.worker.downloadController;
            Number number = this.item.getMessageId();
            // Throws if the item has no message id, rather than reading longValue from null.
            Intrinsics.checkNotNullExpressionValue(number, "myLibraryItem.messageId");
            downloadController.cancelById(number.longValue());

        }
        LibraryItem libraryItem = this.item;
        // The item's state is replaced, not edited, with a new DownloadState built from the item,
        // before the notifier is updated.
        DownloadState downloadState = new DownloadState(libraryItem);
        libraryItem.downloadState = downloadState;
        this.worker.notifier.update(this.context);
    }

    public LibraryDownloadTask(final LibraryItem item, final DQSyncWorker worker, final Context context) {
        super(item);

        this.item = item;
        this.worker = worker;
        this.context = context;
    }
}
