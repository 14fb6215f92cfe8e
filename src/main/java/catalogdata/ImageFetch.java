package catalogdata;

import app.issue.ImageUrlBuilder;

/**
 * Turns the image server's address into the address of one image at a width (kind 0: a masthead).
 */
public final class ImageFetch implements io.reactivex.functions.Function<String, String> {
    public final String imageId;
    public final int width;
    public final int kind;

    public ImageFetch(String imageId, int width, int kind) {
        this.imageId = imageId;
        this.width = width;
        this.kind = kind;
    }

    @Override
    public final String apply(String baseUrl) {
        return ImageUrlBuilder.build(baseUrl, this.imageId) + "&width=" + this.width;
    }
}
