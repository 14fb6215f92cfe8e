/*
 * Handles a dialog cancel at most once per shared holder: it sets the holder's Boolean flag,
 * dismisses the dialog, then tells the owning service context.
 */
package app.activation;

import android.content.DialogInterface;

import app.model.ResultHolder;

/**
 * holder.value must already hold a Boolean, because onCancel unboxes it before any check.
 */
public final class CancelDismissListener implements DialogInterface.OnCancelListener {

    public final ServiceContext owner;
    public final ResultHolder holder;

    @Override
    public final void onCancel(DialogInterface dialog) {
        // Only the first cancel is handled.
        if (!(Boolean) holder.value) {
            // The flag is set before dismiss and onCancelled run, so any later cancel routed
            // through the same holder finds TRUE and does nothing.
            holder.value = Boolean.TRUE;
            dialog.dismiss();
            owner.onCancelled();
        }
    }

    public CancelDismissListener(ServiceContext owner, ResultHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }

}
