package home;

import androidx.fragment.app.Fragment;

/**
 * The home feed page.
 */
public class HomeFeedFragment extends Fragment {
    public Runnable refresher;

    /** Reloads the feed. */
    public void refresh() {
        if (refresher != null) {
            refresher.run();
        }
    }
}
