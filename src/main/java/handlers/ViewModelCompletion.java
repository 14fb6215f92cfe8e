package handlers;

import app.publications2.HubStateProvider;
import app.publications2.SearchViewModel;
import io.reactivex.functions.Action;

/** Kind 8: the list has loaded; the screen is told that the listing changed. */
public final class ViewModelCompletion implements Action {
    public final SearchViewModel viewModel;
    public final int kind;

    public ViewModelCompletion(SearchViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public void run() {
        viewModel.events.setValue(new HubStateProvider.ListingState());
    }
}
