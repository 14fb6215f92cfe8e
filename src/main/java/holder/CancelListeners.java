package holder;

import android.content.DialogInterface;

/** Cancel buttons of the settings screen's choosers: they close the dialog. */
public final class CancelListeners implements DialogInterface.OnClickListener {
    public static final CancelListeners SERVICE_CANCEL = new CancelListeners();
    public static final CancelListeners THEME_CANCEL = new CancelListeners();

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
