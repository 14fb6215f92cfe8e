package screens;

import androidx.fragment.app.Fragment;

/** A content screen with an optional status view that is refreshed when new text arrives. */
public class ContentFragment extends Fragment {
    public StatusView statusView;

    public interface StatusView {
        void refresh();
    }
}
