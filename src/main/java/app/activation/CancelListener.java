package app.activation;

import android.content.DialogInterface;

/**
 * Cancel button of an activation dialog: the session ends as cancelled.
 */
public final class CancelListener implements DialogInterface.OnClickListener {
    public final ActivationSession session;
    public final int kind;

    public CancelListener(ActivationSession session, int kind) {
        this.session = session;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        session.onCancelled();
    }
}
