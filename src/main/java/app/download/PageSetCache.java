package app.download;

import android.content.Context;

import com.bumptech.glide.Glide;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The page images that page-set views load, by the view's key; release stops a view's loads. */
public final class PageSetCache {
    public static final Map<String, com.bumptech.glide.request.target.Target<?>> targets = new ConcurrentHashMap<>();

    public static void release(Context context, String key) {
        if (key == null) {
            return;
        }
        com.bumptech.glide.request.target.Target<?> target = targets.remove(key);
        if (target != null) {
            Glide.with(context).clear(target);
        }
    }
}
