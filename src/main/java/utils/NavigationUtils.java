package utils;

import android.graphics.Bitmap;

/** Bitmap helpers of the article view. */
public final class NavigationUtils {
    public static final PriceFormatter priceFormatter = new PriceFormatter();

    private NavigationUtils() {
    }

    /** The bitmap scaled down, keeping its aspect ratio, to fit maxWidth by maxHeight; a bitmap that fits is returned as is. */
    public static Bitmap scaleBitmap(Bitmap bitmap, int maxWidth, int maxHeight) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (width <= maxWidth && height <= maxHeight) {
            return bitmap;
        }
        float scale = Math.min(maxWidth / (float) width, maxHeight / (float) height);
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, (int) (width * scale)), Math.max(1, (int) (height * scale)), true);
    }
}
