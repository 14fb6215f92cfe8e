package providers;

import android.graphics.Point;

import io.reactivex.disposables.CompositeDisposable;

/**
 * The publications of one hub section: where their thumbnails come from, the cell size they are
 * drawn at, and the subscriptions of their loads.
 */
public class PublicationsProvider {
    public final String baseUrl;
    public final Point pageSize;
    public final CompositeDisposable subscription;
    /** Whether the cells show the issues' dates and download state. */
    public boolean haveIssues;

    public PublicationsProvider(String baseUrl, Point pageSize, CompositeDisposable subscription) {
        this.baseUrl = baseUrl;
        this.pageSize = pageSize;
        this.subscription = subscription;
    }
}
