package imaging;

import app.issue.ImageUrlBuilder;

/**
 * Image loading helpers.
 */
public final class IoUtils {
    /**
     * The address Glide loads a region's image from: the image server's address with the region's
     * guid as the image id.
     */
    public static String imageRequest(ImageUrlBuilder image) {
        return ImageUrlBuilder.build(ImageUrlBuilder.getBaseUrl(), String.valueOf(image.regionGuid));
    }
}
