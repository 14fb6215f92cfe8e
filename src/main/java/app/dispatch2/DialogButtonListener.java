package app.dispatch2;

import android.content.DialogInterface;

/** A dialog button that only closes the dialog. */
public final class DialogButtonListener implements DialogInterface.OnClickListener {
    public static final DialogButtonListener OK_BUTTON = new DialogButtonListener();

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
