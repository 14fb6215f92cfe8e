/*
 * Gives dialog buttons a listener that closes the dialog, with four shared instances kept as
 * constants so callers need not create one.
 */
package app.observers;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public static final DismissClickListener firstDismiss = new DismissClickListener(0);
    public static final DismissClickListener secondDismiss = new DismissClickListener(1);
    public static final DismissClickListener thirdDismiss = new DismissClickListener(2);
    public static final DismissClickListener fourthDismiss = new DismissClickListener(3);
    public final int kind;

    public DismissClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        // Every kind, including values above 3, ends in dismiss(), so kind only picks a branch and
        // all instances behave alike.
        switch (kind) {
            case 0:
                dialog.dismiss();
                break;
            case 1:
                dialog.dismiss();
                break;
            case 2:
                dialog.dismiss();
                break;
            default:
                dialog.dismiss();
        }
    }
}
