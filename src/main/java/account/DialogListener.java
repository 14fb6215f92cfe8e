/*
 * Handles the outcome of an authentication request for the home fragment: an error becomes a
 * dialog, and success reloads the provider list and may open sign-in.
 */
package account;

import androidx.fragment.app.FragmentActivity;

import com.evsanor.pdi.android.hc.R;

import app.core.ServiceLocator;
import login.AuthManager;

public final class DialogListener implements AuthManager.Listener {
    public final HomeFragment fragment;

    @Override
    public final void onError(String message) {
        FragmentActivity activity = fragment.getActivity();
        // The fragment may have no activity, and then no dialog is shown.
        if (activity != null) {
            ServiceLocator.getInstance().dialogs().createDialog(activity, fragment.getString(R.string.error_dialog_title), message).show();
        }
    }

    @Override
    public final void onSuccess(String str, boolean showSignIn) {
        this.fragment.providers = null;
        this.fragment.refreshProviders();
        // Sign-in opens only when the caller asks for it, with null passed as its extra argument.
        if (showSignIn) {
            ServiceLocator.getInstance().getAccounts().openSignIn(this.fragment.getDialogRouter(), null);
        }
    }

    public DialogListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }
}
