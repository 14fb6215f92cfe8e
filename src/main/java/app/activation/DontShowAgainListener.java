package app.activation;

import android.content.Context;
import android.content.DialogInterface;

import app.core.ServiceLocator;
import app.library.itemactions.NewspaperItemAction;

/**
 * "Don't show again" on an offer dialog. Kind 1 is the auto-download offer of a catalog title:
 * it is turned off for good ("autodownload_prompt_dont_show") and the issue opens.
 */
public final class DontShowAgainListener implements DialogInterface.OnClickListener {
    public final Object target;
    public final Context context;
    public final boolean forceOpen;
    public final int kind;

    public DontShowAgainListener(Object target, Context context, boolean forceOpen, int kind) {
        this.target = target;
        this.context = context;
        this.forceOpen = forceOpen;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ServiceLocator.getInstance().getReaderConfig().preferences.edit().putBoolean("autodownload_prompt_dont_show", true).apply();
        ((NewspaperItemAction) target).openIssue(context, forceOpen);
    }
}
