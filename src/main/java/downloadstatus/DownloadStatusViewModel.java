package downloadstatus;

import androidx.lifecycle.ViewModel;

import downloads.DownloadItem;

/** The download state of one item, as a download status screen shows it. */
public final class DownloadStatusViewModel extends ViewModel {
    public DownloadItem item;
}
