package app.core;

import android.content.DialogInterface;

/** Button callbacks shared by the app's dialogs. */
public final class DialogCallbacks {
    /** Only closes the dialog. */
    public static final DialogInterface.OnClickListener DISMISS = (dialog, which) -> dialog.dismiss();

    private DialogCallbacks() {
    }
}
