package routing;

import androidx.fragment.app.Fragment;

/** A menu page; its action button tells the listener. */
public class MenuFragment extends Fragment {
    public static final Companion companion = new Companion();
    public Listener listener;

    public interface Listener {
        void onAction();
    }

    public static final class Companion {
    }
}
