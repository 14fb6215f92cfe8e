package common;

/**
 * Where image addresses start: the image server's address as the service last gave it.
 */
public final class ImageFetcher {
    private ImageFetcher() {
    }

    public static ho.a_2<String> instance() {
        return app.catalog3.ImageUrls.imagesUrlSubject;
    }
}
