package app.search;

import androidx.fragment.app.Fragment;

import publications.FilterViewModel;

/**
 * The search filter page.
 */
public class FilterFragment extends Fragment {
    public FilterViewModel viewModel;
    public boolean filterEnabled;

    public void setFilterEnabled(boolean enabled) {
        this.filterEnabled = enabled;
    }
}
