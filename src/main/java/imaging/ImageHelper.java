package imaging;

import android.graphics.Bitmap;

import app.issue.ImageUrlBuilder;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/** Addresses of article images and the bitmaps made from them. */
public final class ImageHelper {
    /** Bitmaps the article views made, kept weakly so they can be found and freed. */
    public static final Set<Bitmap> bitmaps = Collections.newSetFromMap(new WeakHashMap<Bitmap, Boolean>());

    private ImageHelper() {
    }

    /** The image's address; scaled asks the server for the given width. */
    public static String getImageUrl(ImageUrlBuilder image, int width, boolean scaled) {
        String url = image.getUrl();
        return scaled && width > 0 ? url + (url.contains("?") ? "&" : "?") + "width=" + width : url;
    }

    public static void trackBitmap(Bitmap bitmap) {
        bitmaps.add(bitmap);
    }
}
