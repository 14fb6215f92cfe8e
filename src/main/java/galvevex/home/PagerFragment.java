package galvevex.home;

import androidx.fragment.app.Fragment;

/** A fragment that pages through its adapter's pages. */
public class PagerFragment extends Fragment {
    public androidx.viewpager.widget.a_2 pagerAdapter;
}
