package navigation;

import android.app.Activity;

import com.evsanor.pressreader.android.mylibrary.NewspaperInfo;

import app.dispatch2.BaseActivity;
import issue.IssueInfo;

/** Opens an issue by its id in the reader of the activity. */
public final class IssueOpener {

    /** service: the service to read it with, or null for the current one; source: where the request came from. */
    public static void open(Activity activity, String service, IssueInfo issue, String source) {
        NewspaperInfo info = NewspaperInfo.create(issue.issueId);
        info.serviceName = service;
        NewspaperLauncher.open((BaseActivity) activity, new NewspaperRequest.Builder(info), null);
    }

    /** Opens the title cid's issue of issueDate (the latest when null). */
    public static void open(BaseActivity activity, String cid, java.util.Date issueDate) {
        NewspaperInfo info = new NewspaperInfo();
        info.cid = cid;
        info.issueDate = issueDate;
        NewspaperLauncher.open(activity, new NewspaperRequest.Builder(info), null);
    }
}
