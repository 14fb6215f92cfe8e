package app.pages;

import javax.inject.Provider;

/**
 * Makes the imageLoader.
 */
public final class ImageLoaderFactory implements Provider<ImageLoader> {

    @Override
    public ImageLoader get() {
        return new ImageLoader();
    }

    public static final class InstanceHolder {
        public static final ImageLoaderFactory INSTANCE = new ImageLoaderFactory();
    }
}
