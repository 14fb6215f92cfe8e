package fragments;

import androidx.fragment.app.Fragment;

/** A full-screen page; its close button finishes it. */
public class PageFragment extends Fragment {
    public static final Companion companion = new Companion();

    public void finish() {
        getParentFragmentManager().popBackStack();
    }

    public static final class Companion {
    }
}
