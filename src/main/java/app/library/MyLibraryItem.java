package app.library;

/** An item in the user's library, as the reader opens it. */
public class MyLibraryItem extends LibraryItem implements Cloneable {
    public java.util.Date issueDate;

    {
        // The reader's pages are 1-based: a new item opens on the first page.
        currentPage = 1;
    }

    public String password;
    public java.io.File folder;
    public boolean isNew;
    public boolean preloadDisabled;
    /** Non-zero locks screenshots of the issue; null leaves it to the configured titles. */
    public Integer screenLock;
    /** The reader screens that have the issue open; the document is dropped at zero. */
    public int openCount;
    public app.issue.IssueData document;
    public IssueInfo issueInfo;

    /** The issue's date; the library's date when none was set for the reader. */
    @Override
    public java.util.Date getIssueDate() {
        return issueDate != null ? issueDate : date;
    }

    /** The issue date as the issue pages take it (yyyyMMdd). */
    public String getIssueDateText() {
        return getIssueDate() == null ? "" : new java.text.SimpleDateFormat("yyyyMMdd", java.util.Locale.US).format(getIssueDate());
    }

    public IssueInfo getIssueInfo() {
        if (issueInfo == null)
            issueInfo = new IssueInfo(getIssueDate() == null ? "" : new java.text.SimpleDateFormat("yyyyMMdd", java.util.Locale.US).format(getIssueDate()), cid);
        return issueInfo;
    }

    public int getPageCount() {
        return getPagesCount();
    }

    public boolean isDownloaded() {
        return isDownloaded || isDownloadComplete();
    }

    public boolean isNew() {
        return isNew;
    }

    public void markOpened() {
        opened = true;
        isNew = false;
    }

    /** The issue's document, read when subscribed unless it is already loaded. */
    public jn.u_2<app.issue.IssueData> open(boolean visible) {
        return jn.u_2.r(() -> {
            if (document == null) {
                document = new app.issue.IssueData();
                for (int page = 1; page <= getPageCount(); page++)
                    document.pages.add(page == 1 ? new model.CoverPage() : new model.Page(page));
                document.ready = true;
                issueData = document;
            }
            return document;
        });
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException ex) {
            throw new AssertionError(ex);
        }
    }

    /** A new issue, not opened yet. */
    public boolean isNewIssue() {
        return isNew;
    }

    /** Whether the issue's PDF is on the device. */
    public boolean hasPdf() {
        return getDownloadFile(false).exists();
    }

    public int width() {
        return width;
    }

    public int height() {
        return height;
    }

    /** The issue's date (yyyyMMdd) and title slug, as rich media and page counts name it. */
    public static class IssueInfo {
        public final String date;
        public final String slug;

        public IssueInfo(String date, String slug) {
            this.date = date;
            this.slug = slug;
        }

        public String getDate() {
            return date;
        }

        public String getSlug() {
            return slug;
        }
    }
}
