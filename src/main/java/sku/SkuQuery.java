package sku;

import issuelist.IssueList;

/** Asks before an issue in another language is downloaded. */
public final class SkuQuery {

    public interface Callback {
        void confirmDownload(IssueList.Item item);
    }
}
