package app.library.itemactions;

import android.view.View;

import com.evsanor.pressreader.android.v2.thumbnail.view.DownloadProgressView;

import app.library.LibraryItem;

/**
 * An item's download as its progress button shows it: the progress while it downloads or is
 * paused, and an icon for what a tap does (pause, resume or download); nothing once downloaded.
 */
public final class DownloadProgressState {
    public final boolean downloading;
    public final boolean paused;
    public final boolean complete;
    public final int progress;

    public DownloadProgressState(LibraryItem item) {
        this.downloading = item.isDownloading() || item.isDownloadScheduled();
        this.paused = item.isPaused();
        this.complete = item.isDownloadComplete();
        this.progress = item.downloadProgress;
    }

    public void process(DownloadProgressView view) {
        view.progressBar.setVisibility(downloading || paused ? View.VISIBLE : View.GONE);
        view.progressBar.setProgress(progress);
        view.stateIcon.setVisibility(complete ? View.GONE : View.VISIBLE);
        view.stateIcon.setImageResource(downloading ? android.R.drawable.ic_media_pause
                : paused ? android.R.drawable.ic_media_play : android.R.drawable.stat_sys_download);
    }
}
