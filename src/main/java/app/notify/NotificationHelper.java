package app.notify;

import android.content.Context;

import app.core.ServiceLocator;
import app.library.LibraryItem;

/**
 * The download manager that shows its progress as notifications on this context.
 */
public class NotificationHelper {
    public final Context context;
    public final DownloadNotifier notifier = new DownloadNotifier();

    /** The row ids of library items whose download progress changed; -1 stands for all of them. */
    public final io.reactivex.subjects.PublishSubject<Long> downloadProgress = io.reactivex.subjects.PublishSubject.create();

    public NotificationHelper(Context context) {
        this.context = context;
    }

    /** The progress notice follows the downloads, and each item of the row id (-1: any) that is downloaded gets its notice. */
    public void notifyDownloadProgress(long rowId) {
        downloadProgress.onNext(rowId);
        notifier.updateDownloadProgress(context);
        for (LibraryItem item : ServiceLocator.getInstance().getIssueService().getDownloadedItems()) {
            if (rowId == -1L || item.rowId == rowId) {
                notifier.notifyDownloadComplete(context, item);
            }
        }
    }
}
