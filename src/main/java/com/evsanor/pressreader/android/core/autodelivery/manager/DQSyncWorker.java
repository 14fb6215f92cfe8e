package com.evsanor.pressreader.android.core.autodelivery.manager;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.core.ServiceLocator;
import app.library.LibraryItem;
import app.notify.DownloadController;

/**
 * The background sync (unique work "sync_work"): syncs My Library with the services and keeps
 * the download queue of the items to deliver, with a notification of the downloads in progress.
 */
public class DQSyncWorker extends Worker {
    public final DownloadController downloadController = new DownloadController();
    public final Notifier notifier = new Notifier(this);

    public DQSyncWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        ServiceLocator.getInstance().getIssueService().syncAll(false);
        return Result.success();
    }

    public boolean isDownloading(LibraryItem item) {
        return downloadController.current == item
                && (item.state.get() & LibraryItem.STATE_DOWNLOADING) != 0;
    }

    /** Shows how many items the worker is downloading, or removes the notification at zero. */
    public static final class Notifier {
        static final String CHANNEL = "sync";
        static final int ID = 4301;
        public final DQSyncWorker worker;

        public Notifier(DQSyncWorker worker) {
            this.worker = worker;
        }

        public void update(Context context) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            int count = worker.downloadController.getItems().size();
            if (count == 0) {
                manager.cancel(ID);
                return;
            }
            if (Build.VERSION.SDK_INT >= 26) {
                manager.createNotificationChannel(new NotificationChannel(CHANNEL, "Sync", NotificationManager.IMPORTANCE_LOW));
            }
            manager.notify(ID, new NotificationCompat.Builder(context, CHANNEL)
                    .setSmallIcon(android.R.drawable.stat_sys_download)
                    .setContentTitle("Downloading")
                    .setContentText(String.valueOf(count))
                    .setOngoing(true)
                    .build());
        }
    }
}
