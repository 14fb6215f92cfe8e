/*
 * Runs navigation for an AuthorizationFragment, chosen by kind: kind 0 removes the fragment from
 * its router fragment, and any other kind calls showPage(0, false) on it.
 */
package app.account2;

import app.base.BaseFragment;
import app.core.Navigator;

import com.evsanor.pressreader.android.core.RouterFragment;

public final class NavigationCallback implements Navigator.Callback {
    public final int kind;
    public final AuthorizationFragment owner;

    public NavigationCallback(AuthorizationFragment authorizationFragment, int kind) {
        this.kind = kind;
        this.owner = authorizationFragment;
    }

    @Override // app.core.Navigator.Callback
    public final void onNavigate() {
        switch (this.kind) {
            case 0:
                BaseFragment baseFragment = this.owner;
                RouterFragment routerFragment = baseFragment.getRouterFragment();
                // Without a router fragment there is nothing to remove the fragment from, so the
                // callback does nothing.
                if (routerFragment != null) {
                    routerFragment.removeFragment(baseFragment);
                    return;
                }
                return;
            default:
                AuthorizationFragment authorizationFragment = this.owner;
                authorizationFragment.showPage(0, false);
                return;
        }
    }
}
