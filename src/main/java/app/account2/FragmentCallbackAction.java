/*
 * FragmentCallbackAction is installed by OnboardingClickListener as the callback of a
 * FragmentLifecycleListener on the dialog router, just before email sign-up opens. It ignores
 * fragments of other classes, so only a matching arrival triggers the cleanup.
 */
package app.account2;

import androidx.fragment.app.Fragment;

import com.evsanor.pressreader.android.core.RouterFragment;

import functions.TwoArgFunction;
import lambdas.BaseLambda;
import lifecycle.FragmentLifecycleListener;
import logging.Logger;
import kotlin.Unit;

// Once an authorization fragment shows up, stops listening and removes this fragment from its router.
public final class FragmentCallbackAction extends BaseLambda implements TwoArgFunction {
    public final RouterFragment router;
    public final FragmentLifecycleListener listener;
    public final AuthorizationFragment fragment;

    public FragmentCallbackAction(RouterFragment routerFragment, FragmentLifecycleListener listener, AuthorizationFragment authorizationFragment) {
        // Arity 2 matches the two-argument invoke.
        super(2);
        this.router = routerFragment;
        this.listener = listener;
        this.fragment = authorizationFragment;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // Only the second argument is used; the first is ignored.
        Fragment fragment = (Fragment) second;
        if (fragment instanceof AuthorizationFragment) {
            // Unregistering first stops later AuthorizationFragment arrivals from repeating the
            // removal.
            this.router.removeFragmentListener(this.listener);
            try {
                RouterFragment routerFragment = this.fragment.getRouterFragment();
                if (routerFragment != null) {
                    routerFragment.removeFragment(this.fragment);
                }
            } catch (NullPointerException e) {
                Logger.INSTANCE.d(e);
            }
        }
        return Unit.INSTANCE;
    }
}
