package license;

import android.app.AlertDialog;
import android.content.Context;

import app.dispatch2.TaggedCancelListener;

/**
 * Shows a book's licence agreement: accepting goes on with the book, cancelling tells the listener.
 */
public final class LicenseAgreementDialog {

    /** Told whether the user accepted the agreement. */
    public interface Listener {
        void onAccept();

        void onCancel();
    }

    public Listener listener;

    public LicenseAgreementDialog(Listener listener) {
        this.listener = listener;
    }

    public AlertDialog show(Context context, String title, String text) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(text)
                .setPositiveButton(android.R.string.ok, (d, which) -> {
                    if (listener != null) {
                        listener.onAccept();
                    }
                })
                .setNegativeButton(android.R.string.cancel, (d, which) -> d.cancel())
                .setOnCancelListener(new TaggedCancelListener(this, 3))
                .create();
        dialog.show();
        return dialog;
    }
}
