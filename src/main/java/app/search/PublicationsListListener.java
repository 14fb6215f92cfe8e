package app.search;

import com.evsanor.pressreader.android.publications.view.PublicationsListView;

import app.publications2.SearchViewModel;

/** The end of the publications list came into view: the list's search asks for more. */
public final class PublicationsListListener implements PublicationsListView.Listener {
    public final PublicationsListFragment fragment;

    public PublicationsListListener(PublicationsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        SearchViewModel viewModel = fragment.getViewModel();
        viewModel.search(viewModel.searchText);
    }
}
