/*
 * Reacts to scrolling of the search results list: vertical movement sets the view model's
 * inputFocused flag to false, and a last visible position below 20 asks the view model to load
 * regions.
 */
package app.publications;

import androidx.recyclerview.widget.RecyclerView;

import app.device.DeviceUtils;

import app.publications2.SearchViewModel2;

import com.evsanor.pressreader.android.publications.view.SearchResultsInterestsView;

public final class InterestsScrollListener extends RecyclerView.OnScrollListener {
    public final SearchResultsInterestsView view;

    public InterestsScrollListener(final SearchResultsInterestsView view) {
        super();
        this.view = view;
    }

    @Override
    public final void onScrolled(final RecyclerView recyclerView, final int n, final int n2) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        // Only vertical movement counts; a purely horizontal scroll leaves inputFocused as is, and
        // nothing is set when viewModelRef yields null.
        if (n2 != 0) {
            final SearchViewModel2 searchViewModel2 = this.view.viewModelRef.get();
            if (searchViewModel2 != null) {
                final androidx.lifecycle.g0_2<Boolean> loadingState = searchViewModel2.inputFocused;
                if (loadingState != null) {
                    loadingState.m(Boolean.FALSE);
                }
            }
        }
        final int n3 = DeviceUtils.lastVisiblePosition(recyclerView);
        // A negative position from lastVisiblePosition stops here before the threshold check.
        if (n3 < 0) {
            return;
        }
        // For last visible positions 0 through 19, e.g. 5, loadRegions runs; at 20 or beyond
        // nothing happens. Each scroll callback with such a position calls it again.
        if (n3 < 20) {
            final SearchViewModel2 searchViewModel3 = this.view.viewModelRef.get();
            if (searchViewModel3 != null) {
                searchViewModel3.loadRegions();
            }
        }
    }
}
