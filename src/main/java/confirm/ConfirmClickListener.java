package confirm;

import android.content.DialogInterface;

/** A dialog button that runs the confirmed action. */
public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    public final Runnable action;
    public final int kind;

    public ConfirmClickListener(Runnable action, int kind) {
        this.action = action;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        action.run();
    }
}
