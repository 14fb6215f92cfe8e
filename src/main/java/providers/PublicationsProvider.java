package providers;

import android.graphics.Point;

import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;

import app.localstore.BasePublicationDetailsAdapter;
import app.localstore.PublicationsAdapter;
import books.BooksRepository;
import mn.CompositeDisposable;

/**
 * The publications of one hub section: where their thumbnails come from, the cell size they are
 * drawn at, the subscriptions of their loads, and the adapter that draws them.
 */
public class PublicationsProvider {
    public final String baseUrl;
    public final Point pageSize;
    public final CompositeDisposable subscription;
    /** Whether the cells show the issues' dates and download state. */
    public boolean haveIssues;
    public final PublicationsAdapter adapter;

    public PublicationsProvider(String baseUrl, Point pageSize, CompositeDisposable subscription) {
        this.baseUrl = baseUrl;
        this.pageSize = pageSize;
        this.subscription = subscription;
        this.adapter = createAdapter();
    }

    public PublicationsAdapter createAdapter() {
        return new BasePublicationDetailsAdapter(baseUrl, pageSize, false, subscription, NewspaperFilter.FilterKind.All, null, (BooksRepository) null);
    }
}
