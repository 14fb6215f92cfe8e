/*
 * Passes a clicked category and its filter to the BooksViewModel's hubListener, and drops the
 * click while hubListener is null. The listener is read on each click rather than captured at
 * construction, so replacing it on the view model takes effect at once.
 */
package app.localstore;

import ve.BooksViewModel;
import catalog.Category;
import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;
import com.evsanor.pressreader.android.publications.view.CategoriesView;

/** @noinspection NullableProblems*/
public final class CategoriesListener implements CategoriesView.Listener {
    public final BooksViewModel owner;

    public CategoriesListener(BooksViewModel booksViewModel) {
        this.owner = booksViewModel;
    }

    @Override // com.evsanor.pressreader.android.publications.view.CategoriesView.Listener
    public final void onCategoryClick(Category category, NewspaperFilter newspaperFilter) {
        BooksViewModel booksViewModel = this.owner;
        BooksViewModel.HubListener hubListener = booksViewModel.hubListener;
        if (hubListener != null) {
            hubListener.onCategoryClick(category, newspaperFilter);
        }
    }
}
