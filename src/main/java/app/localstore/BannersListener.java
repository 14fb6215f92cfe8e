/*
 * Forwards banner taps and the banner row's "more" tap to the hub listener held by a
 * BooksViewModel. Neither call does anything while that listener is null.
 */
package app.localstore;

import ve.BooksViewModel;
import app.catalog.NewspaperFilters;
import com.evsanor.pressreader.android.publications.model.HubItem;
import com.evsanor.pressreader.android.publications.view.BannersView;
import kotlin.jvm.internal.Intrinsics;

public final class BannersListener implements BannersView.Listener {

    public final BooksViewModel viewModel;

    public BannersListener(BooksViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onBannerClick(String str, String str2) {
        // The id must be non-null, but the second argument is passed on unchecked and may be null.
        Intrinsics.checkNotNullParameter(str, "id");
        BooksViewModel.HubListener hubListener = this.viewModel.hubListener;
        if (hubListener != null) {
            hubListener.onBannerClick(str, str2);
        }
    }

    @Override
    public final void onMoreClick() {
        // The "more" tap builds a books newspaper filter and hands it over as a hub item. The hub
        // listener is read at click time, so a listener attached after this object was created
        // still receives it.
        HubItem.NewspaperFilter hubItem = new HubItem.NewspaperFilter(NewspaperFilters.createBooksFilter(null, 3));
        BooksViewModel.HubListener hubListener = this.viewModel.hubListener;
        if (hubListener != null) {
            hubListener.onFilterSelected(hubItem);
        }
    }
}
