/*
 * Reacts to vertical scrolling of search results by passing false to the view model's
 * inputFocused.
 */
package app.publications;

import androidx.recyclerview.widget.RecyclerView;

import app.publications2.SearchViewModel2;

public final class RecyclerScrollListener extends RecyclerView.OnScrollListener {

    public final SearchViewModel2 model;

    public RecyclerScrollListener(SearchViewModel2 model) {
        super();
        this.model = model;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        // Some scroll callbacks have no vertical movement, including the zero-delta call
        // RecyclerView makes after a layout. These leave inputFocused untouched.
        if (dy != 0) {
            this.model.inputFocused.m(Boolean.FALSE);
        }

    }
}
