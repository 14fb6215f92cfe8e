package app.account2;

import com.evsanor.pressreader.android.accounts.databinding.AuthorizationSocialBinding;

/** A deferred step of the authorization screen; kind 5: the recovery prompt was declined, the name field gets the focus back. */
public final class FragmentAction implements Runnable {
    public final AuthorizationFragment fragment;
    public final int kind;

    public FragmentAction(AuthorizationFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((AuthorizationSocialBinding) this.fragment.getBinding()).authorizationRecovery.recoveryUserName.requestFocus();
    }
}
