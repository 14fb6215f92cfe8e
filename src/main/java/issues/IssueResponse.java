package issues;

import java.util.Date;

/**
 * The issue a lookup returned.
 */
public class IssueResponse {
    public final Issue issue;

    public IssueResponse(Issue issue) {
        this.issue = issue;
    }

    public static class Issue {
        public String title;
        public Date date;
    }
}
