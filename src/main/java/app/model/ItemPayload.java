package app.model;

import app.library.MyLibraryItem;

/** A downloaded issue whose first page a preview draws from its PDF. */
public class ItemPayload {
    public final MyLibraryItem item;
    public final boolean highQuality;

    public ItemPayload(MyLibraryItem item, boolean highQuality) {
        this.item = item;
        this.highQuality = highQuality;
    }

    /** Valid while the downloaded file is there. */
    public boolean isValid() {
        return item.getDownloadFile(false).exists();
    }
}
