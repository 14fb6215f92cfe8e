package dialogs;

import android.content.DialogInterface;

/** Cancel buttons of the settings screen's data dialogs: they close the dialog. */
public final class DismissListeners implements DialogInterface.OnClickListener {
    public static final DismissListeners DATA_MANAGEMENT_CANCEL = new DismissListeners();
    public static final DismissListeners STORAGE_CANCEL = new DismissListeners();

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
