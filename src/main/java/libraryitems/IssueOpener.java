package libraryitems;

import android.app.Activity;

/** Opens another issue from the reader; the open in progress can be cancelled. */
public final class IssueOpener {
    public static io.reactivex.disposables.Disposable pending;

    private IssueOpener() {
    }

    /**
     * Opens the requested issue: skipping its preview, an issue in the library opens in the reader at once, any other
     * one on its issue page. With replaceCurrent the calling reader closes.
     */
    public static void open(Activity activity, OpenIssueRequest.Builder request, Object source) {
        cancelPending();
        OpenIssueRequest built = request.build();
        app.library.LibraryItem item = app.core.ServiceLocator.getInstance().getIssueService().findByCidAndDate(built.newspaper.cid, built.newspaper.issueDate);
        if (built.skipPreview && item != null)
            activity.startActivity(app.core.ServiceLocator.getInstance().getAccounts().createReaderIntent(item));
        else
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
