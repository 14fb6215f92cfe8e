package routing;

import androidx.fragment.app.Fragment;
import com.evsanor.pressreader.android.core.RouterFragment;
import transitions.AccountAuthorizer;

/** Hosts a child router; home resets it to its root page. */
public abstract class RouterHostFragment extends Fragment {
    public static int initTrigger;
    public RouterFragment childRouterFragment;

    public abstract AccountAuthorizer getPageController();
}
