/*
 * Thumbnail adapter for the Featured filter kind. It builds FeaturedCatalogItem models from the
 * base adapter's base URL, page size, badge flag and subscription. Its thumbnail views show a
 * control panel only when a boolean resource says so.
 */
package app.localstore;

import android.graphics.Point;
import android.view.ViewGroup;

import app.catalog.Newspaper;
import mn.CompositeDisposable;
import thumbnails.NewspaperThumbnailModel;
import app.thumbnails.FeaturedCatalogItem;
import com.evsanor.pdi.android.hc.R;
import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;
import com.evsanor.pressreader.android.v2.thumbnail.view.ThumbnailView;
import kotlin.jvm.internal.Intrinsics;

public final class FeaturedThumbnailAdapter extends BasePublicationDetailsAdapter {

    public FeaturedThumbnailAdapter(String str, Point point, CompositeDisposable compositeDisposable) {
        // Badges are switched on and the filter kind is fixed to Featured; the other constant
        // arguments are passed as they stand.
        super(str, point, true, compositeDisposable, NewspaperFilter.FilterKind.Featured, null, 96);
        Intrinsics.checkNotNullParameter(str, "baseUrl");
        Intrinsics.checkNotNullParameter(point, "pageSize");
        Intrinsics.checkNotNullParameter(compositeDisposable, "subscription");
    }

    @Override
    public final NewspaperThumbnailModel createThumbnailModel(Newspaper newspaper) {
        Intrinsics.checkNotNullParameter(newspaper, "newspaper");
        // The page size's x and y become the thumbnail width and height of every model.
        return new FeaturedCatalogItem(newspaper, this.subscription, this.baseUrl, this.pageSize.x, this.pageSize.y, this.showBadges, false);
    }

    @Override
    public final ThumbnailView createThumbnailView(ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        ThumbnailView createThumbnailView = super.createThumbnailView(viewGroup);
        // Reading publications_featured_cell_show_control_panel from resources lets each
        // configuration decide whether featured cells show the control panel.
        createThumbnailView.setShowControlPanel(createThumbnailView.getResources().getBoolean(R.bool.publications_featured_cell_show_control_panel));
        return createThumbnailView;
    }
}
