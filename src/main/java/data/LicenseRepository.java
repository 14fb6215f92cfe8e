package data;

import app.publications2.SearchResult;
import books.BooksRepository;
import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;
import com.evsanor.pressreader.android.core.catalog.books.model.BookPagedResult;
import datasource.BooksLocalDataSource;
import datasource.BooksRemoteDataSource;
import datasource.LicenseRemoteDataSource;
import datasource.PurchaseRemoteDataSource;

/**
 * The licensed books repository over its four data sources. LicenseRepositoryProvider builds it
 * only for an enabled component; no books service is served here, so its searches fail.
 */
public final class LicenseRepository implements BooksRepository {
    public final BooksRemoteDataSource booksRemoteDataSource;
    public final BooksLocalDataSource booksLocalDataSource;
    public final LicenseRemoteDataSource licenseRemoteDataSource;
    public final PurchaseRemoteDataSource purchaseRemoteDataSource;

    public LicenseRepository(BooksRemoteDataSource booksRemoteDataSource, BooksLocalDataSource booksLocalDataSource,
                             LicenseRemoteDataSource licenseRemoteDataSource, PurchaseRemoteDataSource purchaseRemoteDataSource) {
        this.booksRemoteDataSource = booksRemoteDataSource;
        this.booksLocalDataSource = booksLocalDataSource;
        this.licenseRemoteDataSource = licenseRemoteDataSource;
        this.purchaseRemoteDataSource = purchaseRemoteDataSource;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public void refresh() {
    }

    @Override
    public jn.u_2<SearchResult> search(NewspaperFilter filter, String query, int count) {
        return jn.u_2.n(new UnsupportedOperationException("no books service"));
    }

    @Override
    public jn.u_2<BookPagedResult> search(String query, int count, String nextPage) {
        return jn.u_2.n(new UnsupportedOperationException("no books service"));
    }
}
