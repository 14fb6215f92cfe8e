package issues;

import com.evsanor.pressreader.android.thumbnail.NewspaperDownloadProgress;

/** A list row of an issue with its download progress; tapping it starts the download. */
public abstract class DownloadHolder {
    public static int initTrigger;
    public NewspaperDownloadProgress downloadProgress;

    public abstract void startDownload(int source, boolean open);

    /** startDownload with the defaults of the bits not set in mask. */
    public static void startDownloadDefault(DownloadHolder holder, int source, boolean open, int mask) {
        holder.startDownload((mask & 1) != 0 ? 0 : source, (mask & 2) != 0 ? false : open);
    }
}
