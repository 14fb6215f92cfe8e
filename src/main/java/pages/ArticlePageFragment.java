package pages;

import androidx.fragment.app.Fragment;

import com.evsanor.pressreader.android.core.RouterFragment;

import transitions.AccountAuthorizer;

/**
 * A reader page showing one article; its back button goes back in the router that holds it.
 */
public class ArticlePageFragment extends Fragment {
    public RouterFragment getRouterFragment() {
        return AccountAuthorizer.findRouterFragment(getActivity());
    }
}
