package ioutils;

import app.issue.ImageUrlBuilder;

import imaging.ImageHelper;

import payload.ItemPayload;

/** Addresses of an article's images, for the item the article was opened from. */
public final class IoUtils {
    private IoUtils() {
    }

    public static String getImageUrl(ItemPayload payload, ImageUrlBuilder image) {
        return image.getUrl();
    }

    public static String getScaledImageUrl(ItemPayload payload, ImageUrlBuilder image, int width) {
        return ImageHelper.getImageUrl(image, width, true);
    }
}
