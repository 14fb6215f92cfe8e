package app.viewer;

import jn.u_2;

/**
 * A Glide model for an image whose URL is known only once url emits; key names it in the cache.
 */
public final class ImageLoadModel {
    public final u_2<String> url;
    public final String key;

    public ImageLoadModel(u_2<String> url, String key) {
        this.url = url;
        this.key = key;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ImageLoadModel && key.equals(((ImageLoadModel) other).key);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }
}
