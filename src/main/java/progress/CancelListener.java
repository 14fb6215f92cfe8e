package progress;

import android.content.DialogInterface;

import app.dialogs.CollectionEditDialog;

/**
 * Kind 3: the collection dialog's progress was cancelled, so it is closed and forgotten.
 */
public final class CancelListener implements DialogInterface.OnCancelListener {
    public final Object owner;
    public final int kind;

    public CancelListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        ((CollectionEditDialog) owner).dismissProgress();
    }
}
