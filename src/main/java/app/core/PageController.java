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
}
