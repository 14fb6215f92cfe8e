package app.notify;

import android.content.Context;

/**
 * The download manager that shows its progress as notifications on this context.
 */
public class NotificationHelper {
    public final Context context;

    /** The row ids of library items whose download progress changed; -1 stands for all of them. */
    public final io.reactivex.subjects.PublishSubject<Long> downloadProgress = io.reactivex.subjects.PublishSubject.create();

    public NotificationHelper(Context context) {
        this.context = context;
    }

    public void notifyDownloadProgress(long rowId) {
        downloadProgress.onNext(rowId);
    }
}
