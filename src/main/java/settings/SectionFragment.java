package settings;

import androidx.fragment.app.Fragment;

import com.evsanor.pressreader.android.core.RouterFragment;

import transitions.AccountAuthorizer;

/**
 * One section of the settings; its back button goes back in the router that holds it.
 */
public class SectionFragment extends Fragment {
    public RouterFragment getRouterFragment() {
        return AccountAuthorizer.findRouterFragment(getActivity());
    }
}
