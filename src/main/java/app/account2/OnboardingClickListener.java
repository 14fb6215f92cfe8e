/*
 * Handles two buttons of the authorization fragment chosen by type. Type 0 switches to email
 * sign-up: unless the configuration keeps this fragment open, it first registers
 * FragmentCallbackAction so the fragment is removed once an authorization fragment appears on the
 * dialog router. It then builds the sign-up arguments, opens sign-up on that router and dismisses
 * itself. Without a dialog router, type 0 opens nothing and the fragment stays. Any other type
 * validates the sign-in inputs.
 */
package app.account2;

import android.os.Bundle;
import android.view.View;

import com.evsanor.pressreader.android.core.RouterFragment;

import java.util.List;

import app.core.ServiceLocator;
import lifecycle.FragmentLifecycleListener;
import collections.Lists;

public final class OnboardingClickListener implements View.OnClickListener {
    public final int type;
    public final AuthorizationFragment fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                final AuthorizationFragment authorizationFragment = this.fragment;
                RouterFragment dialogRouter = authorizationFragment.getDialogRouter();
                // The listener is only registered when a dialog router exists, because it is
                // attached to that router.
                if (!authorizationFragment.getViewModel().appConfiguration.authorization.keepOpenOnRegistration && dialogRouter != null) {
                    FragmentLifecycleListener listener = new FragmentLifecycleListener();
                    listener.callback = new FragmentCallbackAction(dialogRouter, listener, authorizationFragment);
                    dialogRouter.addFragmentListener(listener);
                }
                // Arguments are copied only when forwarding is enabled and they exist; otherwise
                // sign-up starts from an empty Bundle.
                Bundle bundle = authorizationFragment.getViewModel().forwardArguments && authorizationFragment.getArguments() != null ? new Bundle(authorizationFragment.getArguments()) : new Bundle();
                // These four flags are always written, taken from this fragment's arguments or
                // false when absent, so sign-up sees every key even when forwarding is off.
                for (String str : (List<String>) Lists.listOf(new String[]{"navigate_to_trial_dialog", "show_skip_button", "show_onboarding_text", "skip_registration_confirmation"})) {
                    Bundle arguments = authorizationFragment.getArguments();
                    boolean z = false;
                    if (arguments != null) {
                        z = arguments.getBoolean(str, false);
                    }
                    bundle.putBoolean(str, z);
                }
                if (dialogRouter != null) {
                    // The fragment's request code is passed on with the bundle.
                    ServiceLocator.getInstance().getAccounts().openEmailSignUp(dialogRouter, bundle, authorizationFragment.getRequestCode());
                    // Dismissed only after sign-up has been opened on the same router.
                    authorizationFragment.dismiss();
                    return;
                }
                return;
            default:
                AuthorizationFragment signInFragment = this.fragment;
                // Type other than 0: submits the sign-in form.
                signInFragment.validateInputs();
                return;
        }
    }

    public OnboardingClickListener(AuthorizationFragment authorizationFragment, int type) {
        this.type = type;
        this.fragment = authorizationFragment;
    }
}
