package app.library.itemactions;

import android.content.Context;
import android.content.DialogInterface;

/** "Maybe later" on the auto-download offer: the issue opens without auto-download. */
public final class AutoOpenListener implements DialogInterface.OnClickListener {
    public final NewspaperItemAction action;
    public final Context context;
    public final boolean forceOpen;

    public AutoOpenListener(NewspaperItemAction action, Context context, boolean forceOpen) {
        this.action = action;
        this.context = context;
        this.forceOpen = forceOpen;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        action.openIssue(context, forceOpen);
    }
}
