package issue;

/**
 * An issue to show or open: its id (the title's cid, then the date as yyyyMMdd), the title's name
 * and the masthead images, once known.
 */
public class IssueInfo {
    public final String issueId;
    public final String title;
    public String colorImageUrl;
    public String whiteImageUrl;

    public IssueInfo(String issueId, String title) {
        this.issueId = issueId;
        this.title = title;
    }

    /** The title's cid: the first 4 characters of the issue id. */
    public static String getCid(String issueId) {
        return issueId != null && issueId.length() >= 4 ? issueId.substring(0, 4) : issueId;
    }
}
