package app.library.itemactions;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.evsanor.pressreader.android.core.Service;

import kotlin.Unit;

/**
 * "Auto-download" on the offer for a title without supplements. A progress dialog shows while the title is subscribed for auto-download; the issue opens
 * when that is done.
 */
public final class AutoDownloadListener implements DialogInterface.OnClickListener {
    public final NewspaperItemAction action;
    public final Context dialogContext;
    public final Service service;
    public final Context context;
    public final boolean forceOpen;

    public AutoDownloadListener(NewspaperItemAction action, Context dialogContext, Service service, Context context, boolean forceOpen) {
        this.action = action;
        this.dialogContext = dialogContext;
        this.service = service;
        this.context = context;
        this.forceOpen = forceOpen;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ProgressDialog progress = ProgressDialog.show(dialogContext, null, null, true);
        action.downloadIssue(context, service, false, () -> {
            progress.dismiss();
            action.openIssue(context, forceOpen);
            return Unit.INSTANCE;
        });
    }
}
