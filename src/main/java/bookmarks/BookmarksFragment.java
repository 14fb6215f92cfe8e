package bookmarks;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

/** Lists the saved bookmarks; the retry button reloads them. */
public class BookmarksFragment extends Fragment {
    public BookmarksViewModel viewModel;

    public BookmarksViewModel getViewModel() {
        return viewModel;
    }

    public abstract static class BookmarksViewModel extends ViewModel {
        public abstract void reload();
    }
}
