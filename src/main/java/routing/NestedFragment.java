package routing;

import androidx.fragment.app.Fragment;
import com.evsanor.pressreader.android.core.RouterFragment;

/** A page inside a router; back steps back in that router. */
public class NestedFragment extends Fragment {
    public static final Companion companion = new Companion();

    public RouterFragment getRouterFragment() {
        Fragment parent = getParentFragment();
        return parent instanceof RouterFragment ? (RouterFragment) parent : null;
    }

    public static final class Companion {
    }
}
