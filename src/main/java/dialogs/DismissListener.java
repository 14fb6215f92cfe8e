package dialogs;

import android.content.DialogInterface;

import books.DismissAction;

/**
 * OK on the book-returned message (kind 1): the action that follows it runs.
 */
public final class DismissListener implements DialogInterface.OnClickListener {
    public final DismissAction action;
    public final int kind;

    public DismissListener(DismissAction action, int kind) {
        this.action = action;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.action.invoke();
    }
}
