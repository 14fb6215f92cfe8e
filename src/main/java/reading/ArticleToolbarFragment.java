package reading;

import android.view.View;
import androidx.fragment.app.Fragment;

/** The toolbar of the article reader; moreButton opens the more-actions menu. */
public class ArticleToolbarFragment extends Fragment {
    public View moreButton;
}
