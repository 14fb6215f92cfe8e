package app.registration;

import android.content.DialogInterface;

/** Kind 0: cancelling the registration progress dialog cancels the registration. */
public final class ProgressDialogCallback implements DialogInterface.OnCancelListener {
    public final CreateAccountFragment fragment;
    public final int kind;

    public ProgressDialogCallback(CreateAccountFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        fragment.getPresenter().handleEvent(RegistrationEvent.Cancelled.INSTANCE);
    }
}
