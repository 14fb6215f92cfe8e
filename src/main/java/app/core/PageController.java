package app.core;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.evsanor.pressreader.android.core.RouterFragment;
import com.evsanor.pressreader.android.oem.fragment.kym.KymWebViewerFragment;

/**
 * Opens the app's pages on a router.
 */
public class PageController {

    /**
     * Orders the issue given by cid and yyyyMMdd date in the current service: the backend's answer
     * opens the issue, the sign-in or the payment options.
     */
    public void openOrder(RouterFragment router, String issueId, Bundle options, String date, boolean showPrice, int position) {
        ServiceLocator locator = ServiceLocator.getInstance();
        locator.newSessionLogger(router.requireActivity()).setIssue(issueId + date, locator.getServiceManager().getCurrentService()).startOrder();
    }

    /** Pushes the KYM web viewer with these arguments ("WEB_URL"). */
    public void openWebViewer(RouterFragment router, Bundle arguments) {
        KymWebViewerFragment fragment = new KymWebViewerFragment();
        fragment.setArguments(arguments);
        router.push(fragment);
    }

    /** The account page, opened on the router with the request code its result comes back with. */
    public void openAccountScreen(RouterFragment router, Bundle args, int requestCode) {
        ServiceLocator.getInstance().getNavigationController().open(router, "account", args, requestCode);
    }

    /** The subscription options of an issue; args carry the issue list under "get_issues_result". */
    public void showSubscriptionOptions(RouterFragment router, Bundle args) {
        ServiceLocator.getInstance().getNavigationController().open(router, "subscription_options", args, -1);
    }

    /**
     * The subscription dialog on the router, opened with the request code its result comes back
     * with. The caller names itself as the dialog's target on the returned screen.
     */
    public DialogScreen showDialogScreen(RouterFragment router, Bundle args, int requestCode) {
        return new DialogScreen(ServiceLocator.getInstance().getNavigationController().open(router, "subscription_options", args, requestCode));
    }

    /**
     * The dialog page on the router, opened with the request code its result comes back with; args
     * say what it shows (MODE_KEY). The caller names itself as the dialog's controller.
     */
    public DialogScreen openDialog(RouterFragment router, Bundle args, int requestCode) {
        return new DialogScreen(ServiceLocator.getInstance().getNavigationController().open(router, "dialog", args, requestCode));
    }

    /** A dialog page just opened, and the view or fragment that opened it. */
    public static final class DialogScreen {
        public final Fragment page;
        public Object target;

        public DialogScreen(Fragment page) {
            this.page = page;
        }

        public DialogScreen setTargetBaseFragment(Object target) {
            this.target = target;
            return this;
        }

        public DialogScreen setCustomTargetController(Object target) {
            this.target = target;
            return this;
        }
    }

    /** The publications list of a filter; all tells that the filter has no query and no conditions. */
    public void showPublications(RouterFragment router, com.evsanor.pressreader.android.core.catalog.NewspaperFilter filter, boolean all) {
        Bundle args = new Bundle();
        args.putSerializable("filter", filter);
        ServiceLocator.getInstance().getNavigationController().open(router, "publications", args, -1);
    }
}
