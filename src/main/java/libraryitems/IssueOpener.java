package libraryitems;

import android.app.Activity;

/** Opens another issue from the reader; the open in progress can be cancelled. */
public final class IssueOpener {
    public static mn.b_2 pending;

    private IssueOpener() {
    }

    /** Opens the requested issue; with replaceCurrent the calling reader closes. */
    public static void open(Activity activity, OpenIssueRequest.Builder request, Object source) {
        cancelPending();
        OpenIssueRequest built = request.build();
        navigation.IssueOpener.open((app.dispatch2.BaseActivity) activity, built.newspaper.cid, built.newspaper.issueDate);
        if (built.replaceCurrent)
            activity.finish();
    }

    public static void cancelPending() {
        if (pending != null) {
            pending.dispose();
            pending = null;
        }
    }
}
