package app.search;

import com.evsanor.pdi.android.hc.R;
import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;
import com.evsanor.pressreader.android.publications.view.PublicationsListToolbar;
import com.evsanor.pressreader.android.publications.view.PublicationsListView;
import com.evsanor.pressreader.android.publications.view.PublicationsToolbar;

import app.publications2.SearchViewModel;
import filters.ViewMode;
import handlers.ViewModelAction;
import handlers.ViewModelCompletion;
import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The publications list's toolbar choices: a new sort or filter reads the list again, a view mode
 * changes how the rows are shown; back goes on to the listener the toolbar had.
 */
public final class DetailsListener implements PublicationsListToolbar.Listener {
    public final PublicationsListFragment fragment;
    public final PublicationsToolbar.ToolbarListener wrapped;

    public DetailsListener(PublicationsListFragment fragment, PublicationsToolbar.ToolbarListener wrapped) {
        this.fragment = fragment;
        this.wrapped = wrapped;
    }

    @Override
    public void onSortChanged(NewspaperFilter scope) {
        onFilterChanged(scope);
    }

    /** The list is read again for the filter: a new sort, or a pick of the filter panel. */
    @Override
    public void onFilterChanged(NewspaperFilter scope) {
        SearchViewModel viewModel = fragment.getViewModel();
        viewModel.loader.filter = scope;
        viewModel.loader.clear();
        // The list is read again whole: the rows shown so far go (null empties it at once), or the new ones would follow them.
        ((PublicationsListView) fragment.requireView().findViewById(R.id.publications_list_view))
                .setItems(null, viewModel.searchText, scope.kind);
        viewModel.disposables.add(Completable.fromAction(new ViewModelAction(viewModel, 9))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ViewModelCompletion(viewModel, 8)));
    }

    @Override
    public void onViewModeChanged(ViewMode mode) {
        PublicationsListToolbar toolbar = fragment.getToolbar();
        if (toolbar != null) {
            toolbar.setViewMode(mode);
            toolbar.buildToolbarItems(fragment.getViewModel().loader.filter);
        }
        // The loaded rows are shown again in the new mode's cells: the ones shown so far go first, at once.
        PublicationsListView list = fragment.requireView().findViewById(R.id.publications_list_view);
        list.setViewMode(mode);
        list.setItems(null, fragment.getViewModel().searchText, fragment.getViewModel().loader.filter.kind);
        fragment.setViewMode(mode);
    }

    @Override
    public void onBackClick() {
        if (wrapped != null) {
            wrapped.onBackClick();
        }
    }
}
