/*
 * Closes the dialog on any button click, and both type branches do the same thing. Each throws
 * NullPointerException if owner is null and otherwise dismisses the dialog. The button index i is
 * ignored, so every button behaves alike.
 */
package ui.dismiss;

import android.content.DialogInterface;

import java.util.Objects;

public final class DialogDismissClickListener implements DialogInterface.OnClickListener {
    public final int type;
    public final ActivityPresenter owner;

    public DialogDismissClickListener(ActivityPresenter activityPresenter, int i) {
        this.type = i;
        this.owner = activityPresenter;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.type) {
            case 0:
                ActivityPresenter activityPresenter = this.owner;
                Objects.requireNonNull(activityPresenter);
                dialogInterface.dismiss();
                return;
            default:
                ActivityPresenter activityPresenter2 = this.owner;
                Objects.requireNonNull(activityPresenter2);
                dialogInterface.dismiss();
                return;
        }
    }
}
