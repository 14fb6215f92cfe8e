package downloads;

import java.util.Date;

/** An item being downloaded: the title's cid and, for issues, the issue date. */
public class DownloadItem {
    public final String cid;
    public final Date issueDate;

    public DownloadItem(String cid, Date issueDate) {
        this.cid = cid;
        this.issueDate = issueDate;
    }

    public String getCid() {
        return cid;
    }

    public Date getIssueDate() {
        return issueDate;
    }
}
