package app.account2;

import android.view.View;


import com.google.android.material.textfield.TextInputLayout;
import com.evsanor.pdi.android.hc.R;

import com.evsanor.pressreader.android.accounts.databinding.AuthorizationSocialBinding;
import holder.ConfirmationPrompt;
import strings.ResourceUtils;
import ui.TextInputUtils;

/**
 * Handles two buttons of the authorization fragment's recovery view chosen by type. Type 0 reads
 * the recovery user name. If it is not blank, it clears the field's error and shows a confirmation
 * prompt whose confirm dispatches a RecoveryAction with that name. If it is blank, it shows an
 * empty-username error and moves focus to the field. Any other type closes the fragment with
 * result code 2.
 */
public final class RecoveryClickListener implements View.OnClickListener {
    public final int type;
    public final AuthorizationFragment fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                AuthorizationFragment authorizationFragment = this.fragment;
                // The text is read once here, and the prompt's confirm lambda captures this value,
                // not text typed later.
                String userName = TextInputUtils.getText(((AuthorizationSocialBinding) authorizationFragment.getBinding()).authorizationRecovery.recoveryUserName);
                if (ResourceUtils.isNotBlank(userName)) {
                    TextInputLayout textInputLayout = ((AuthorizationSocialBinding) authorizationFragment.getBinding()).authorizationRecovery.recoveryUserName;
                    textInputLayout.setErrorEnabled(true);
                    // Error stays enabled but a null message removes any earlier error text.
                    textInputLayout.setError(null);
                    ConfirmationPrompt prompt = new ConfirmationPrompt(authorizationFragment.getActivity());
                    prompt.onConfirm = () -> authorizationFragment.getViewModel().dispatch(new AccountAction.RecoveryAction(userName));
                    // Cancelling runs FragmentAction with type 5 on this fragment.
                    prompt.onCancel = new FragmentAction(authorizationFragment, 5);
                    prompt.show();
                } else {
                    TextInputLayout textInputLayout2 = ((AuthorizationSocialBinding) authorizationFragment.getBinding()).authorizationRecovery.recoveryUserName;
                    // The message comes from the clicked view's context resources.
                    String string = view.getContext().getString(R.string.error_empty_username);
                    textInputLayout2.setErrorEnabled(true);
                    textInputLayout2.setError(string);
                    ((AuthorizationSocialBinding) authorizationFragment.getBinding()).authorizationRecovery.recoveryUserName.requestFocus();
                }
                return;
            default:
                AuthorizationFragment closingFragment = this.fragment;
                // Result code 2 with false as the flag.
                closingFragment.finishWithResult(2, false);
                return;
        }
    }

    public RecoveryClickListener(AuthorizationFragment authorizationFragment, int type) {
        this.type = type;
        this.fragment = authorizationFragment;
    }
}
