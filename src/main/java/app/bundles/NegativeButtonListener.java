package app.bundles;

import android.content.DialogInterface;

/** A "no" button that only closes its dialog. */
public final class NegativeButtonListener implements DialogInterface.OnClickListener {
    public static final NegativeButtonListener INSTANCE = new NegativeButtonListener();

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
