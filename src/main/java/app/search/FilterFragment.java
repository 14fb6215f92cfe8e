package app.search;

import androidx.fragment.app.Fragment;

import publications.FilterViewModel;

/**
 * The search filter page.
 */
public class FilterFragment extends Fragment {
    public FilterViewModel viewModel;
    public boolean filterEnabled;
    /** The masthead of the filtered title; null when the page has no view. */
    public android.widget.TextView mastheadView;

    public void setFilterEnabled(boolean enabled) {
        this.filterEnabled = enabled;
    }
}
