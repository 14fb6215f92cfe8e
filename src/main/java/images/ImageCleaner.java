package images;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;

/** Stops Glide's image loads into a view or a target, so a reused view shows nothing old. */
public final class ImageCleaner {

    public static void clearView(Context context, View view) {
        if (view != null) {
            Glide.with(context).clear(view);
        }
    }

    public static void clearTarget(Context context, Target<?> target) {
        if (target != null) {
            Glide.with(context).clear(target);
        }
    }
}
