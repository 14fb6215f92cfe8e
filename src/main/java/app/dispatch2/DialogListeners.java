package app.dispatch2;

import android.content.DialogInterface;

/** Shared dialog buttons that only close their dialog. */
public final class DialogListeners implements DialogInterface.OnClickListener {
    public static final DialogListeners NEGATIVE = new DialogListeners();

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
