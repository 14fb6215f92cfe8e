/*
 * Dialog click listener whose tag decides what target is and what a click does: start a library
 * item download, close a gifted-issue campaign fragment, or dismiss and then run a runnable.
 */
package app.dispatch2;

import android.content.DialogInterface;

import app.library.LibraryItem;
import app.model.NetworkUtils;
import ui.GiftedIssueCampaignFragment;

public final class GenericClickListener implements DialogInterface.OnClickListener {
    public final int tag;
    public final Object target;

    public GenericClickListener(Object target, int tag) { this.tag = tag; this.target = target; }

    @Override public final void onClick(DialogInterface arg0, int arg1) {
        switch (tag) {
            case 0: {
                LibraryItem item = (LibraryItem) target;
                // The download starts only if data access is not yet confirmed, the network is
                // connected and the item is downloadable. Otherwise the click does nothing, and
                // this branch never closes the dialog.
                if (!item.dataAccessConfirmed && NetworkUtils.isConnected() && item.isDownloadable()) {
                    item.startDownload();
                }
                break;
            }
            case 1: {
                GiftedIssueCampaignFragment fragment = (GiftedIssueCampaignFragment) target;
                arg0.cancel();
                fragment.finish();
                break;
            }
            default: {
                Runnable runnable = (Runnable) target;
                // The dialog is dismissed before the runnable runs; a null target only dismisses.
                arg0.dismiss();
                if (runnable != null) {
                    runnable.run();
                }
                break;
            }
        }
    }
}
