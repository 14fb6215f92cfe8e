package base;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

/** A page of the app's router: a fragment whose arguments are always there to read. */
public class PageFragment extends Fragment {

    public PageFragment() {
    }

    public PageFragment(Bundle args) {
        setArguments(args);
    }

    /** True once the page has no activity or its activity is finishing. */
    public boolean isFinishing() {
        return getActivity() == null || getActivity().isFinishing();
    }

    /** Closes the page: its router takes it out, or else its fragment manager does. */
    public void finish() {
        if (getParentFragment() instanceof com.evsanor.pressreader.android.core.RouterFragment) {
            ((com.evsanor.pressreader.android.core.RouterFragment) getParentFragment()).removeFragment(this);
        } else if (isAdded()) {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }

    /** The page's arguments; an empty bundle when none were given. */
    public Bundle getArgs() {
        Bundle args = getArguments();
        return args != null ? args : new Bundle();
    }

    /** The activity as the app's BaseActivity; null when it is another one or gone. */
    public app.dispatch2.BaseActivity getActivityAsBase() {
        return transitions.AccountAuthorizer.from(getActivity());
    }

    /** The main activity, which is a BaseActivity; null when it is gone. */
    public app.dispatch2.BaseActivity getActivityAsMain() {
        return getActivityAsBase();
    }

    /** The activity's main router. */
    public com.evsanor.pressreader.android.core.RouterFragment getMainRouter() {
        return transitions.AccountAuthorizer.findRouterFragment(getActivity());
    }

    /** The activity's dialog router, or its main router when it has none. */
    /** The activity that hosts this page's dialogs; it must be attached. */
    public androidx.fragment.app.FragmentActivity requireDialogHost() {
        return requireActivity();
    }

    public com.evsanor.pressreader.android.core.RouterFragment getDialogRouter() {
        return transitions.AccountAuthorizer.routerFor(getActivity());
    }

    /** The router this page is shown in. */
    public com.evsanor.pressreader.android.core.RouterFragment getRouterFragment() {
        Fragment parent = getParentFragment();
        while (parent != null && !(parent instanceof com.evsanor.pressreader.android.core.RouterFragment)) {
            parent = parent.getParentFragment();
        }
        return (com.evsanor.pressreader.android.core.RouterFragment) parent;
    }
}
