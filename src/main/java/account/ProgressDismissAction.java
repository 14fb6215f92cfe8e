package account;

import android.app.Dialog;

import io.reactivex.functions.Action;

/**
 * Closes the progress dialog of a screen's request once the request completes.
 */
public final class ProgressDismissAction implements Action {
    public final Object owner;
    public final Dialog dialog;
    public final int kind;

    public ProgressDismissAction(Object owner, Dialog dialog, int kind) {
        this.owner = owner;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void run() {
        dialog.dismiss();
    }
}
