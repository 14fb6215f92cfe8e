package books;

import app.publications2.SearchResult;
import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;
import com.evsanor.pressreader.android.core.catalog.books.model.BookPagedResult;

/**
 * The books catalogue behind the licence check. LicenseRepositoryProvider hands out the licensed
 * repository only when the component enables it, and NoOpLicenseRepository otherwise.
 */
public interface BooksRepository {

    /** Whether books can be shown and searched at all. */
    boolean isEnabled();

    /** Drops what is cached, so the next request reads again. */
    void refresh();

    /** Books matching the query within the filter, at most count of them. */
    jn.u_2<SearchResult> search(NewspaperFilter filter, String query, int count);

    /** One page of books matching the query; nextPage is null for the first page. */
    jn.u_2<BookPagedResult> search(String query, int count, String nextPage);

    /** One page of books as a loaded list; more follow when the page names a next one. */
    default jn.u_2<app.model.Resource.Loaded<java.util.List<com.evsanor.pressreader.android.core.catalog.books.model.Book>>> searchBooks(String query, int count, String nextPage) {
        return search(query, count, nextPage).t(page -> new app.model.Resource.Loaded<>(page.books, page.nextPage != null));
    }
}
