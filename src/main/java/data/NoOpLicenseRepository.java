package data;

import app.publications2.SearchResult;
import books.BooksRepository;
import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;
import com.evsanor.pressreader.android.core.catalog.books.model.BookPagedResult;

/**
 * The books repository used while the licence check has not enabled books: books are off and every
 * search fails.
 */
public final class NoOpLicenseRepository implements BooksRepository {

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public void refresh() {
    }

    @Override
    public jn.u_2<SearchResult> search(NewspaperFilter filter, String query, int count) {
        return jn.u_2.n(new UnsupportedOperationException("books are not enabled"));
    }

    @Override
    public jn.u_2<BookPagedResult> search(String query, int count, String nextPage) {
        return jn.u_2.n(new UnsupportedOperationException("books are not enabled"));
    }
}
