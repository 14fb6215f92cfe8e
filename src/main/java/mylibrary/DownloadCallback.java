package mylibrary;

import app.analytics.Navigator;
import download.Downloader;
import tasks.ReloadTask;

/**
 * Tells the library page that a download was queued, so the page reloads its list.
 */
public class DownloadCallback {
    public final LibraryFragment fragment;

    public DownloadCallback(LibraryFragment fragment) {
        this.fragment = fragment;
    }

    public void onQueued(Downloader.Request request, Navigator.EventSource source) {
        fragment.postAction(new ReloadTask(fragment, 7));
    }
}
