package articlescreen;

import androidx.fragment.app.Fragment;

/**
 * The page showing an article list; its controller reloads the list.
 */
public class ArticleListFragment extends Fragment {
    public Controller controller;

    /** Reloads the list shown. */
    public interface Controller {
        void refresh();
    }
}
