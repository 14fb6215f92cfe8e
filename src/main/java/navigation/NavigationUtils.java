package navigation;

import androidx.recyclerview.widget.GridLayoutManager;

import com.evsanor.pressreader.android.publications.adapter.SearchResultsArticlesAdapter;

import app.issue.Article;

/** Layout helpers of the search result lists. */
public final class NavigationUtils {
    private NavigationUtils() {
    }

    /** On tablets every row of a home data source but its sections takes one of the spanCount columns. */
    public static GridLayoutManager.SpanSizeLookup createSpanSizeLookup(final boolean isTablet,
            final datasource.HomeDataSource adapter, final int spanCount) {
        return new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (isTablet && position < adapter.items.size()
                        && !(adapter.items.get(position).item instanceof home.HomeSection)) {
                    return 1;
                }
                return spanCount;
            }
        };
    }

    /**
     * On tablets an article row takes one of the spanCount columns; section rows, the footer and
     * every row on phones take the whole width.
     */
    public static GridLayoutManager.SpanSizeLookup createSpanSizeLookup(final boolean isTablet,
            final SearchResultsArticlesAdapter adapter, final int spanCount) {
        return new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (isTablet && position < adapter.mData.size()
                        && adapter.mData.get(position).item instanceof items.ArticleItem) {
                    return 1;
                }
                return spanCount;
            }
        };
    }
}
