package ve;

import androidx.lifecycle.ViewModel;

/** View model of the books list. */
public class BooksViewModel extends ViewModel {
    public Books books = new Books("", true);
    /** Where the books hub's clicks go; none while the screen is not shown. */
    public HubListener hubListener;

    /** The books hub screen's answers to clicks in its rows. */
    public interface HubListener {
        void onBannerClick(String id, String url);

        void onFilterSelected(com.evsanor.pressreader.android.publications.model.HubItem.NewspaperFilter item);

        void onBookClick(com.evsanor.pressreader.android.core.catalog.books.model.Book book);

        void onLoadMore(String continuationToken);

        void onCategoryClick(catalog.Category category, com.evsanor.pressreader.android.core.catalog.NewspaperFilter filter);

        void onSeeAll(com.evsanor.pressreader.android.publications.model.HubItem item);

        void onFilterClick(app.filterbar.FilterItem filterItem, android.view.View view);
    }

    /** The list's state: an error message and whether it loads. */
    public static final class Books {
        public final String message;
        public final boolean loading;

        public Books(String message, boolean loading) {
            this.message = message;
            this.loading = loading;
        }

        public Books copy(String message, boolean loading) {
            return new Books(message, loading);
        }
    }
}
