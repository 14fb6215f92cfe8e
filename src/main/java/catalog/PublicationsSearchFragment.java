package catalog;

import androidx.fragment.app.Fragment;

import com.evsanor.pressreader.android.view.SearchView;

import publications.PublicationsSearchViewModel;

/** The catalog's search page: the search box and the view model that holds the query. */
public class PublicationsSearchFragment extends Fragment {
    public SearchView searchView;
    public PublicationsSearchViewModel viewModel;
}
