package app.util;

import android.webkit.URLUtil;

/** Checks on resource addresses. */
public final class ResourceUtils {
    private ResourceUtils() {
    }

    public static boolean isValidUrl(String url) {
        return url != null && URLUtil.isValidUrl(url);
    }
}
