package app.pages;

import javax.inject.Provider;

/**
 * Makes the pageLoader.
 */
public final class PageLoaderFactory implements Provider<PageLoader> {

    @Override
    public PageLoader get() {
        return new PageLoader();
    }

    public static final class InstanceHolder {
        public static final PageLoaderFactory INSTANCE = new PageLoaderFactory();
    }
}
