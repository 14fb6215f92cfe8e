package feed;

import app.issue.IssueData;
import com.evsanor.pressreader.android.core.Service;

/** The articles of one issue as a feed, read from its document. */
public class IssueFeedSource {
    public final Service service;
    public final IssueData document;

    public IssueFeedSource(Service service, IssueData document) {
        this.service = service;
        this.document = document;
    }
}
