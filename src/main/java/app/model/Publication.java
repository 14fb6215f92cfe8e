package app.model;

import java.util.Date;

/** A newspaper or magazine title as lists show it: its cid, title and latest issue date. */
public class Publication {
    private final transient String cid;
    private final transient String title;
    private final transient Date issueDate;

    public Publication(String cid, String title, Date issueDate) {
        this.cid = cid;
        this.title = title;
        this.issueDate = issueDate;
    }

    public String getCid() {
        return cid;
    }

    public String getTitle() {
        return title;
    }

    public Date getIssueDate() {
        return issueDate;
    }
}
