/*
 * A dialog button listener that always dismisses the dialog. The five shared instances hold kinds
 * 0 to 4. Each kind reads a different class's static member before dismissing, and any kind above
 * 3 takes the default branch. The button that was pressed is ignored.
 */
package account;

import android.content.DialogInterface;

import com.evsanor.pressreader.android.reading.nativeflow.comments.BaseCommentsThreadView;
import app.dialogs.CollectionEditDialog;
import options.OptionsDialog;
import app.payment.PaymentOptionsFragment;

public final class DialogDismissListener implements DialogInterface.OnClickListener {
    public static final DialogDismissListener DISMISS_DEFAULT = new DialogDismissListener(0);
    public static final DialogDismissListener DISMISS_FILTER = new DialogDismissListener(1);
    public static final DialogDismissListener DISMISS_COMMENTS = new DialogDismissListener(2);
    public static final DialogDismissListener DISMISS_LISTS = new DialogDismissListener(3);
    public static final DialogDismissListener DISMISS_OTHER = new DialogDismissListener(4);
    /** Dismisses the dialog, nothing more. */
    public static final DialogDismissListener instance = DISMISS_OTHER;
    /**
     * Chooses the switch branch; 0 to 3 have their own cases and every other value uses the
     * default.
     */
    public final int kind;

    public DialogDismissListener(int i) {
        this.kind = i;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        // which is never read; each branch ends in dialog.dismiss().
        switch (this.kind) {
            case 0:
                int i = HomeFragment.CLASS_INIT;
                dialog.dismiss();
                return;
            case 1:
                PaymentOptionsFragment.Companion companion = PaymentOptionsFragment.Companion;
                dialog.dismiss();
                return;
            case 2:
                int i2 = BaseCommentsThreadView.DEFAULT_VALUE;
                dialog.dismiss();
                return;
            case 3:
                int i3 = CollectionEditDialog.MAX_WIDTH;
                dialog.dismiss();
                return;
            default:
                int i4 = OptionsDialog.CLASS_INIT;
                dialog.dismiss();
                return;
        }
    }
}
