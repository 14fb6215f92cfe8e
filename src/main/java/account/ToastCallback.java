/*
 * Auth dialog callback for the home fragment: a refresh reloads the accounts, messages appear as
 * long toasts, and cancel or dismiss do nothing.
 */
package account;

import android.os.Bundle;
import android.widget.Toast;

import login.AuthDialog;

public final class ToastCallback implements AuthDialog.Callback {
    public final HomeFragment fragment;

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onDismiss() {
    }

    @Override
    public final void onRefresh(Bundle bundle) {
        this.fragment.refreshAccounts();
    }

    public ToastCallback(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void showToast(String str) {
        Toast.makeText(this.fragment.getActivity(), str, 1).show();
    }
}
