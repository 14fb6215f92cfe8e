package app.core;

import android.os.Bundle;

import com.evsanor.pressreader.android.core.RouterFragment;
import com.evsanor.pressreader.android.oem.fragment.kym.KymWebViewerFragment;

/**
 * Opens the app's pages on a router.
 */
public class PageController {

    /**
     * The order page of an issue. No order page exists in this code, so nothing opens and nothing
     * is bought.
     */
    public void openOrder(RouterFragment router, String issueId, Bundle options, String date, boolean showPrice, int position) {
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

    /** The publications list of a filter; all tells that the filter has no query and no conditions. */
    public void showPublications(RouterFragment router, com.evsanor.pressreader.android.core.catalog.NewspaperFilter filter, boolean all) {
        ServiceLocator.getInstance().getNavigationController().openPublications(router, filter.id, filter.query, all);
    }
}
