/*
 * Each vertical scroll of the books list passes false to the view model's inputFocused.m.
 * Horizontal-only scrolls, where dy is zero, leave it unchanged.
 */
package app.publications;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import app.publications2.SearchViewModel2;

public final class BooksScrollListener extends RecyclerView.OnScrollListener {
    public final SearchViewModel2 viewModel;

    public BooksScrollListener(final SearchViewModel2 viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        if (dy != 0) {
            this.viewModel.inputFocused.m(false);
        }
    }
}
