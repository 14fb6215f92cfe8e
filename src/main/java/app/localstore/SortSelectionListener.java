/*
 * Applies a sort chosen in the sort spinner to the publication search. The chosen position is
 * stored in the IntRef state, which SortSpinnerAdapter's selection can share to highlight that
 * row. The search model is reached through a weak reference to SearchViewModel2, so nothing is
 * applied once that view model is gone.
 */
package app.localstore;

import android.view.View;
import android.widget.AdapterView;

import app.catalog2.PublicationSearchModel;
import app.catalog2.PublicationsSearchFragment;
import app.publications2.SearchViewModel2;
import app.search.SearchRepository.SortOrder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import java.lang.ref.WeakReference;

public final class SortSelectionListener implements AdapterView.OnItemSelectedListener {
    public final SortSpinnerAdapter adapter;
    public final Ref.IntRef state;
    public final WeakReference<SearchViewModel2> presenter;

    public SortSelectionListener(SortSpinnerAdapter adapter, Ref.IntRef state, WeakReference<SearchViewModel2> presenter) {
        this.adapter = adapter;
        this.state = state;
        this.presenter = presenter;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Throws if the spinner reports a null view.
        Intrinsics.checkNotNullParameter(view, "view");
        SortOptionsHolder.SortOption item = adapter.getItem(position);
        SortOrder sort = item != null ? item.sorting : null;
        // A position without an option or sort order changes nothing, not even the stored
        // position.
        if (sort != null) {
            state.element = position;
            SearchViewModel2 viewModel = presenter.get();
            if (viewModel != null) {
                PublicationsSearchFragment searchViewModel = viewModel.searchRepository;
                PublicationSearchModel searchModel = searchViewModel.publicationSearch;
                // Reselecting the current sort order does nothing beyond updating the stored
                // position.
                if (sort != searchModel.sortOrder) {
                    String query = searchModel.currentFilter.query;
                    // Example: a null or empty query only stores the new order for the next
                    // search, while a query such as "news" is searched again at once with the new
                    // order.
                    if (query == null) {
                        query = "";
                    }
                    // with a query the search is rerun, otherwise only the sort order is stored
                    if (query.length() > 0) {
                        searchViewModel.publicationSearch.search(query, sort);
                    } else {
                        searchViewModel.publicationSearch.sortOrder = sort;
                    }
                }
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // do nothing
    }
}
