package utils;

import com.bumptech.glide.Glide;

import app.core.ServiceLocator;

/**
 * Frees the images a closed page held in memory.
 */
public final class ResourceCleaner {
    private ResourceCleaner() {
    }

    public static void clear() {
        Glide.get(ServiceLocator.getInstance().appContext).clearMemory();
    }
}
