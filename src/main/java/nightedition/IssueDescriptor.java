package nightedition;

import java.util.Date;

import app.library.LibraryItem;

/**
 * Which issue something happened in: title, cid, date and service.
 */
public final class IssueDescriptor {
    public final String issueId;
    public final String cid;
    public final String title;
    public final Date issueDate;
    public final String serviceName;

    public IssueDescriptor(String issueId, String cid, String title, Date issueDate, String serviceName) {
        this.issueId = issueId;
        this.cid = cid;
        this.title = title;
        this.issueDate = issueDate;
        this.serviceName = serviceName;
    }

    public static IssueDescriptor of(LibraryItem item) {
        return new IssueDescriptor(item.getIssueId(), item.getCid(), item.getTitle(), item.getIssueDate(), item.getServiceName());
    }
}
