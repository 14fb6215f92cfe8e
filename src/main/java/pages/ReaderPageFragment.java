package pages;

import androidx.fragment.app.Fragment;

import com.evsanor.pressreader.android.core.RouterFragment;

import transitions.AccountAuthorizer;

/**
 * A reader page with its own child router. Embedded, it lives inside another page; otherwise the
 * page controller shows its router.
 */
public class ReaderPageFragment extends Fragment {
    public RouterFragment childRouterFragment = new RouterFragment();
    public boolean embedded;

    public AccountAuthorizer getPageController() {
        return AccountAuthorizer.INSTANCE;
    }
}
