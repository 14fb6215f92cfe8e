package app.downloads;

import app.feed.FeedSource;
import app.pages.ImageLoader;
import app.pages.PageLoader;
import app.pages.Renderer;
import app.sync.CatalogService;

/**
 * Searches the catalog and the feed, loading and rendering the pages found.
 */
public final class SearchManager {
    public final CatalogService catalogService;
    public final FeedSource feedSource;
    public final PageLoader pageLoader;
    public final ImageLoader imageLoader;
    public final Renderer renderer;

    public SearchManager(CatalogService catalogService, FeedSource feedSource, PageLoader pageLoader, ImageLoader imageLoader, Renderer renderer) {
        this.catalogService = catalogService;
        this.feedSource = feedSource;
        this.pageLoader = pageLoader;
        this.imageLoader = imageLoader;
        this.renderer = renderer;
    }
}
