package providers;

import android.graphics.Point;

import io.reactivex.disposables.CompositeDisposable;

/**
 * The publications of the hub's featured section.
 */
public class FeaturedPublicationsProvider extends PublicationsProvider {
    public FeaturedPublicationsProvider(String baseUrl, Point pageSize, CompositeDisposable subscription) {
        super(baseUrl, pageSize, subscription);
    }
}
