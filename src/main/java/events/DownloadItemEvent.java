package events;

import downloads.DownloadItem;

/** Posted when the download of an item has changed. */
public final class DownloadItemEvent {
    public final DownloadItem item;

    public DownloadItemEvent(DownloadItem item) {
        this.item = item;
    }
}
