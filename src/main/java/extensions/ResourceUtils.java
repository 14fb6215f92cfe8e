package extensions;

import app.model.Resource;

/** Questions about a Resource that may be null. */
public final class ResourceUtils {
    private ResourceUtils() {
    }

    public static <T> T dataOrNull(Resource<T> resource) {
        return resource != null ? resource.getData() : null;
    }

    public static boolean isLoaded(Resource<?> resource) {
        return resource instanceof Resource.Loaded;
    }

    public static boolean isError(Resource<?> resource) {
        return resource instanceof Resource.Error;
    }

    /** Loaded or failed: nothing more is on the way. */
    public static boolean isCompleted(Resource<?> resource) {
        return isLoaded(resource) || isError(resource);
    }

    /** A loading state that keeps the resource's data. */
    public static <T> Resource<T> toIdle(Resource<T> resource) {
        return new Resource.Idle<>(dataOrNull(resource), false);
    }
}
