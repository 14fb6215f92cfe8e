package books;

import downloads.DownloadItem;

/** A book being downloaded; a book has no issue date. */
public final class BookDownloadItem extends DownloadItem {

    public BookDownloadItem(String cid) {
        super(cid, null);
    }
}
