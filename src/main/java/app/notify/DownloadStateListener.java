package app.notify;

import com.evsanor.pressreader.android.core.downloading.DownloadService;

import app.model.ConnectivityMonitor;

/** Hears connectivity changes; kind 0: DownloadService starts or stops its downloads. */
public final class DownloadStateListener implements ConnectivityMonitor.Listener {
    public final Object owner;
    public final int kind;

    public DownloadStateListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onConnectivityChanged(boolean available) {
        ((DownloadService) owner).startDownloads(available);
    }
}
