package grid;

import androidx.recyclerview.widget.GridLayoutManager;

import datasource.HomeDataSource;

/** Column spans of the home feed's grid. */
public final class SpanSizeLookups {
    private SpanSizeLookups() {
    }

    /** On a tablet each row takes its own span (at most spanCount); on a phone every row takes the whole width. */
    public static GridLayoutManager.SpanSizeLookup create(final boolean isTablet, final HomeDataSource adapter, final int spanCount) {
        adapter.spanCount = spanCount;
        return new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (!isTablet) {
                    return spanCount;
                }
                return Math.min(adapter.items.get(position).span, spanCount);
            }
        };
    }
}
