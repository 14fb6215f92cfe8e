package providers;

import android.graphics.Point;

import app.localstore.FeaturedThumbnailAdapter;
import app.localstore.PublicationsAdapter;
import mn.CompositeDisposable;

/**
 * The publications of the hub's featured section, drawn by the featured thumbnail adapter.
 */
public class FeaturedPublicationsProvider extends PublicationsProvider {
    public FeaturedPublicationsProvider(String baseUrl, Point pageSize, CompositeDisposable subscription) {
        super(baseUrl, pageSize, subscription);
    }

    @Override
    public PublicationsAdapter createAdapter() {
        return new FeaturedThumbnailAdapter(baseUrl, pageSize, subscription);
    }
}
