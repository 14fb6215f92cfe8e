/*
 * Relays the books row's load-more request to the view model's hub listener, passing the view's
 * continuation token.
 */
package app.localstore;

import ve.BooksViewModel;
import com.evsanor.pressreader.android.publications.model.HubItemView;
import com.evsanor.pressreader.android.publications.view.BooksRowView;

public final class BooksLoadMoreListener implements BooksRowView.Listener {

    public final HubItemView<?> view;
    public final BooksViewModel viewModel;

    public BooksLoadMoreListener(HubItemView<?> view, BooksViewModel viewModel) {
        this.view = view;
        this.viewModel = viewModel;
    }

    @Override
    public final void onLoadMore() {
        // The view is cast to HubItemView.Books on each call, so it must be that subtype. Nothing
        // happens when no more pages remain or no hub listener is set.
        if (((HubItemView.Books) this.view).getHasToLoadMore()) {
            BooksViewModel.HubListener hubListener = this.viewModel.hubListener;
            if (hubListener != null) {
                hubListener.onLoadMore(((HubItemView.Books) this.view).getContinuationToken());
            }
        }
    }
}
