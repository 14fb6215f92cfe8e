package routing;

import androidx.fragment.app.Fragment;

import com.evsanor.pressreader.android.core.RouterFragment;

import transitions.AccountAuthorizer;

/**
 * The page holding the activity's main and dialog routers; its sign-in button opens login on the
 * main router.
 */
public class MainRouterFragment extends Fragment {
    public RouterFragment getMainRouter() {
        return AccountAuthorizer.findRouterFragment(getActivity());
    }

    public RouterFragment getDialogRouter() {
        return AccountAuthorizer.routerFor(getActivity());
    }
}
