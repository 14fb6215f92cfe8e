package holder;

import android.app.AlertDialog;
import android.content.Context;

import com.evsanor.pdi.android.hc.R;

/** A yes/no question; onConfirm runs on yes, onCancel on no. */
public final class ConfirmationPrompt {
    public final Context context;
    public ConfirmationDialog.OnConfirmListener onConfirm;
    public Runnable onCancel;

    public ConfirmationPrompt(Context context) {
        this.context = context;
    }

    public void show() {
        new AlertDialog.Builder(context)
                .setMessage(R.string.confirmation)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> onConfirm.onConfirm())
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> onCancel.run())
                .show();
    }
}
