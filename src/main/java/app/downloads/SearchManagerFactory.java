package app.downloads;

import app.feed.FeedSource;
import app.pages.ImageLoader;
import app.pages.PageLoader;
import app.pages.Renderer;
import app.sync.CatalogService;
import javax.inject.Provider;

/**
 * Builds a new SearchManager on each get() call.
 */
public final class SearchManagerFactory implements Provider {
    public final Provider catalogServiceProvider;
    public final Provider feedSourceProvider;
    public final Provider pageLoaderProvider;
    public final Provider imageLoaderProvider;
    public final Provider rendererProvider;

    public SearchManagerFactory(Provider catalogServiceProvider, Provider feedSourceProvider, Provider pageLoaderProvider, Provider imageLoaderProvider, Provider rendererProvider) {
        this.catalogServiceProvider = catalogServiceProvider;
        this.feedSourceProvider = feedSourceProvider;
        this.pageLoaderProvider = pageLoaderProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.rendererProvider = rendererProvider;
    }

    public static SearchManagerFactory create(Provider catalogServiceProvider, Provider feedSourceProvider, Provider pageLoaderProvider, Provider imageLoaderProvider, Provider rendererProvider) {
        return new SearchManagerFactory(catalogServiceProvider, feedSourceProvider, pageLoaderProvider, imageLoaderProvider, rendererProvider);
    }

    @Override
    public final Object get() {
        return new SearchManager((CatalogService) catalogServiceProvider.get(), (FeedSource) feedSourceProvider.get(), (PageLoader) pageLoaderProvider.get(), (ImageLoader) imageLoaderProvider.get(), (Renderer) rendererProvider.get());
    }
}
