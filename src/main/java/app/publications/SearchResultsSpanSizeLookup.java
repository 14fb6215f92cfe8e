/*
 * Sizes grid cells in the search results books list: view types 25 and 16 span the full row, and
 * every other type, or any position with no adapter, takes one span.
 */
package app.publications;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evsanor.pressreader.android.publications.view.SearchResultsBooksView;

public final class SearchResultsSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final int spanCount;

    public final SearchResultsBooksView booksView;

    public SearchResultsSpanSizeLookup(final SearchResultsBooksView booksView, final int spanCount) {
        this.booksView = booksView;
        this.spanCount = spanCount;
    }

    @Override
    public final int getSpanSize(final int index) {
        RecyclerView.Adapter adapter = null;

        final RecyclerView recycler = this.booksView.itemsRecycler;
        if (recycler == null) {
            // itemsRecycler has to be assigned before the grid measures, or this throws.
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("itemsRecycler");
            throw null;
        }

        adapter = recycler.getAdapter();
        Integer value = null;

        if (adapter != null) {
            value = adapter.getItemViewType(index);
        }

        final boolean wide = value != null && value == 25;
        final boolean fullWidth = value != null && value == 16;

        // E.g. with spanCount 4, type 25 gives 4 and type 3 gives 1.
        return (wide || fullWidth) ? this.spanCount : 1;
    }
}
