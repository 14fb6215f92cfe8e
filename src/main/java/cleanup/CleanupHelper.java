package cleanup;

import com.bumptech.glide.Glide;

import app.core.ServiceLocator;

/** Frees what a closed results screen leaves behind: the images held in memory. */
public final class CleanupHelper {
    private CleanupHelper() {
    }

    public static void clear() {
        Glide.get(ServiceLocator.getInstance().context).clearMemory();
    }
}
