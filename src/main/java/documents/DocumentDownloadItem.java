package documents;

import downloads.DownloadItem;

/** A document being downloaded; a document has no issue date. */
public final class DocumentDownloadItem extends DownloadItem {

    public DocumentDownloadItem(String cid) {
        super(cid, null);
    }
}
