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
import app.library.MyLibraryCatalog;
import app.notify.DownloadController;
import app.sync.LibraryDownloadTask;

/**
 * The background sync (unique work "sync_work"): syncs My Library with the services and downloads
 * the items queued for download, with a notification of the downloads in progress.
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
        MyLibraryCatalog library = ServiceLocator.getInstance().getIssueService();
        library.syncAll(false);
        // The download step: each item queued for download is downloaded here, in the background, and told of
        // once downloaded; the work ends with the last of them.
        for (LibraryItem item : library.getDownloads()) {
            if (item.isDownloadScheduled()) {
                item.notifyWhenDownloaded = true;
                new LibraryDownloadTask(item, this, getApplicationContext()).startDownload();
            }
        }
        try {
            while (!downloadController.getItems().isEmpty()) {
                Thread.sleep(200);
            }
        } catch (InterruptedException e) {
            return Result.retry();
        }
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
