/*
 * Shared click listeners that close the dialog they are attached to, with the fixed mode choosing
 * between cancel and dismiss.
 */
package app.dispatch2;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public final int mode;

    public DismissClickListener(int mode){ this.mode = mode; }

    /**
     * These preset instances can be reused across dialogs because their only state is the
     * immutable mode.
     */
    public static final DismissClickListener dismissWithClass = new DismissClickListener(0);
    public static final DismissClickListener dismissSimple = new DismissClickListener(1);
    public static final DismissClickListener cancelSimple = new DismissClickListener(2);
    public static final DismissClickListener dismissPlain = new DismissClickListener(3);
    public static final DismissClickListener dismissProgress = new DismissClickListener(4);
    public static final DismissClickListener dismissPrompt = new DismissClickListener(5);
    public static final DismissClickListener dismissNotice = new DismissClickListener(6);
    public static final DismissClickListener TIPS_NO = new DismissClickListener(7);
    public static final DismissClickListener SLEEP_CANCEL = new DismissClickListener(8);

    @Override
    public final void onClick(DialogInterface arg0, int arg1) {
        // Mode 2 calls cancel, which unlike dismiss also fires the dialog's cancel listener. Every
        // other mode dismisses, including 7 and 8, which fall to the default branch. The button
        // index arg1 is ignored.
        switch(mode) {
            case 0:
                arg0.dismiss();
                break;
            case 1:
                arg0.dismiss();
                break;
            case 2:
                arg0.cancel();
                break;
            case 3:
                arg0.dismiss();
                break;
            case 4:
                arg0.dismiss();
                break;
            case 5:
                arg0.dismiss();
                break;
            default:
                arg0.dismiss();
                break;
        }
    }
}
