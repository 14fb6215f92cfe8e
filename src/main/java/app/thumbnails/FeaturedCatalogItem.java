package app.thumbnails;

import app.catalog.Newspaper;
import mn.CompositeDisposable;
import thumbnails.NewspaperThumbnailModel;

/** Thumbnail model of a title in the Featured list: a catalog title shown with the Featured filter. */
public class FeaturedCatalogItem extends NewspaperThumbnailModel {

    public FeaturedCatalogItem(Newspaper newspaper, CompositeDisposable subscription, String baseUrl, int width, int height,
                               boolean addBadgesToNormalTiles, boolean addNewVisitLabel) {
        super(newspaper, subscription, baseUrl, width, height, addBadgesToNormalTiles, addNewVisitLabel, false,
                com.evsanor.pressreader.android.core.catalog.NewspaperFilter.FilterKind.Featured);
    }
}
