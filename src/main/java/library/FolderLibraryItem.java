package library;

import app.library.MyLibraryItem;

/** An issue read straight from a folder of downloaded files. */
public class FolderLibraryItem extends MyLibraryItem {
    public final long mid;

    public FolderLibraryItem(String folder, long mid) {
        this.folder = new java.io.File(folder);
        this.mid = mid;
        this.issueId = new java.io.File(folder).getName();
        this.isDownloaded = true;
        this.downloadProgress = 100;
    }
}
