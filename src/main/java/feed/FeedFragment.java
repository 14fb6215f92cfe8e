package feed;

import androidx.fragment.app.Fragment;

/** A feed screen; the retry button refreshes it. */
public abstract class FeedFragment extends Fragment {
    public abstract void refresh();
}
