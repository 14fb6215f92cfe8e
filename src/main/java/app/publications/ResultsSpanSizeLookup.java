/*
 * Makes items of view type 25 span the full grid row. Items of view type 16 also span the full row
 * when the adapter is a SearchResultsPublicationsAdapter. All other items take one span.
 */
package app.publications;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.localstore.SearchResultsPublicationsAdapter;
import com.evsanor.pressreader.android.publications.view.SearchResultsPublicationsView;

public final class ResultsSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    public final SearchResultsPublicationsView resultsView;
    public final int spanCount;

    public ResultsSpanSizeLookup(SearchResultsPublicationsView view, int spanCount) {
        super();
        this.resultsView = view;
        this.spanCount = spanCount;
    }

    @Override
    public final int getSpanSize(int viewType) {
        RecyclerView recycler = this.resultsView.itemsRecycler;
        if (recycler == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("itemsRecycler");
            throw null;
        }

        RecyclerView.Adapter adapter = recycler.getAdapter();
        // viewType is passed to getItemViewType as the adapter position. With no adapter, the type
        // is null and the item gets one span.
        Integer itemType = adapter != null ? adapter.getItemViewType(viewType) : null;
        boolean isHeader = itemType != null && itemType.intValue() == 25;
        boolean isFooter = adapter instanceof SearchResultsPublicationsAdapter && itemType != null && itemType == 16;

        // With spanCount 3, a type-25 item returns 3 and a type-7 item returns 1.
        return !isHeader && !isFooter ? 1 : this.spanCount;
    }
}
