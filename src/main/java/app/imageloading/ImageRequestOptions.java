package app.imageloading;

import com.bumptech.glide.request.RequestOptions;

/**
 * The app's Glide request options, as Glide's generated options class gives them: the calls return
 * this type.
 */
public final class ImageRequestOptions extends RequestOptions {
    @Override
    public ImageRequestOptions override(int width, int height) {
        return (ImageRequestOptions) super.override(width, height);
    }
}
