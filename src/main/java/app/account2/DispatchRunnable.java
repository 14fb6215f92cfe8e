/*
 * Runs one of three UI actions chosen by kind, using an owner object and one argument: publishing
 * a recovery-success state with a user name, loading a publication edition by cid, or dismissing a
 * dialog controller and its dialog.
 */
package app.account2;

import android.app.Dialog;

import app.feed.cards.DialogController;
import app.publications2.PublicationViewModel;

/**
 * The owner and argument types must match the kind, or run() fails with a ClassCastException.
 */
public final class DispatchRunnable implements nn.a_2 {
    public final int kind;
    public final Object owner;
    public final Object argument;

    public DispatchRunnable(Object owner, Object argument, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    @Override // nn.a_2
    public final void run() {
        int kind = this.kind;
        Object argument = this.argument;
        Object owner = this.owner;
        // Any kind other than 0 or 1 takes the dialog-dismissal branch.
        switch (kind) {
            case 0:
                AccountViewModel accountViewModel = (AccountViewModel) owner;
                String userName = (String) argument;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(accountViewModel, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userName, "$userName");
                accountViewModel.state.setValue(new AccountState.RecoveryStateSuccess(userName));
                return;
            case 1:
                PublicationViewModel publicationViewModel = (PublicationViewModel) owner;
                String cid = (String) argument;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(publicationViewModel, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cid, "$cid");
                publicationViewModel.loadEdition(cid);
                return;
            default:
                DialogController dialogController = (DialogController) owner;
                Dialog dialog = (Dialog) argument;
                // The controller is dismissed before the dialog itself.
                dialogController.dismiss();
                dialog.dismiss();
                return;
        }
    }
}
