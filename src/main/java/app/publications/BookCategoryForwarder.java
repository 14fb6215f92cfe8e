/*
 * Relays book-category clicks from a BookCategoryAdapter to whichever FilterListener the
 * PublicationsFilterView holds when the click happens.
 */
package app.publications;

import app.localstore.BookCategoryAdapter;
import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;
import com.evsanor.pressreader.android.core.catalog.books.model.BookCategory;
import com.evsanor.pressreader.android.publications.view.PublicationsFilterView;

public final class BookCategoryForwarder implements BookCategoryAdapter.BookCategoryClickListener {

    public final PublicationsFilterView filterView;

    public BookCategoryForwarder(PublicationsFilterView view) {
        this.filterView = view;
    }

    @Override
    public final void onClick(BookCategory category, NewspaperFilter filter) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(filter, "filter");

        // The listener is looked up on each click, so one set after construction is still reached.
        // With no listener, the click is dropped. Only filter is null-checked, so category may
        // arrive null.
        PublicationsFilterView.FilterListener listener = filterView.getListener();
        if (listener != null) {
            listener.onBookCategoryClick(category, filter);
        }
    }
}
