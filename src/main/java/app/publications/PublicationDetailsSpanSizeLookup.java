/*
 * Sizes grid cells in the publication details list: items whose adapter view type is 14 or 15 fill
 * the whole row, as does type 16 when the adapter is a PublicationItemsAdapter; all others take
 * one span.
 */
package app.publications;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.publications.adapters.PublicationItemsAdapter;

import com.evsanor.pressreader.android.publications.view.PublicationDetailsView;

public final class PublicationDetailsSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final int spanCount;
    public final PublicationDetailsView view;

    public PublicationDetailsSpanSizeLookup(final PublicationDetailsView view, final int spanCount) {
        this.view = view;
        this.spanCount = spanCount;
    }

    @Override
    public final int getSpanSize(final int n) {
        final RecyclerView recycler = this.view.itemsRecycler;
        Integer value = null;
        if (recycler == null) {
            // itemsRecycler must be set before the grid asks for span sizes, or this throws.
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("itemsRecycler");
            throw null;
        }
        final RecyclerView.Adapter adapter = recycler.getAdapter();
        // Without an adapter the type stays null and every position gets one span.
        if (adapter != null) {
            value = adapter.getItemViewType(n);
        }
        final boolean fullWidth = value != null && (value == 14 || value == 15);
        final boolean wide = adapter instanceof PublicationItemsAdapter && value != null && value == 16;
        // With spanCount 3: type 14 gives 3, type 16 from another adapter gives 1, type 2 gives 1.
        if (fullWidth || wide) {
            return this.spanCount;
        }
        return 1;
    }
}
