package imageloading;

import android.content.Context;
import android.widget.ImageView;

/** Image loading through Glide. */
public final class ImageLoader {
    private ImageLoader() {
    }

    /** Cancels the view's load and frees its image. */
    public static void clear(Context context, ImageView view) {
        com.bumptech.glide.Glide.with(context).clear(view);
    }
}
