package app.resource;

import app.model.Resource;

/**
 * Questions asked of a Resource that may be null (null stands for an entry never loaded).
 */
public final class ResourceUtils {
    private ResourceUtils() {
    }

    /** True when the resource holds data. */
    public static boolean hasData(Resource resource) {
        return resource != null && resource.getData() != null;
    }

    public static boolean isLoading(Resource resource) {
        return resource instanceof Resource.Loading;
    }

    public static boolean isLoaded(Resource resource) {
        return resource instanceof Resource.Loaded;
    }

    public static <T> T getData(Resource<T> resource) {
        return resource == null ? null : resource.getData();
    }

    /** A loading state that keeps the data of previous. */
    public static <T> Resource<T> asLoading(Resource<T> previous) {
        return new Resource.Idle<>(getData(previous), false);
    }

    /** A load is due for an entry never loaded, cleared or failed. */
    public static boolean shouldLoad(Resource resource) {
        return resource == null || resource instanceof Resource.Cleared || resource instanceof Resource.Error;
    }

    /** True when the resource holds data (the name some callers use). */
    public static boolean hasValue(Resource resource) {
        return hasData(resource);
    }

    public static boolean isIdle(Resource resource) {
        return resource instanceof Resource.Idle;
    }

    public static boolean isError(Resource resource) {
        return resource instanceof Resource.Error;
    }

    public static boolean isSuccess(Resource resource) {
        return resource instanceof Resource.Loaded;
    }

    /** The data of the four resources, kept together; a resource with no data gives null. */
    public static app.tuple.Quadruple collectData(Resource first, Resource second, Resource third, Resource fourth) {
        return new app.tuple.Quadruple<>(getData(first), getData(second), getData(third), getData(fourth));
    }

    /** The message of the first of the two that failed. */
    public static String errorMessage(Resource first, Resource second) {
        return isError(first) ? ((Resource.Error) first).message : ((Resource.Error) second).message;
    }

    /** Whether the first of the two that failed can be retried. */
    public static boolean errorFlag(Resource first, Resource second) {
        return isError(first) ? ((Resource.Error) first).canRetry : ((Resource.Error) second).canRetry;
    }

    /**
     * Two resources as one: Cleared if either is, then loading if either loads, then the first
     * error, and both loaded give the pair of their data.
     */
    public static Resource combine(Resource first, Resource second) {
        if (first instanceof Resource.Cleared || second instanceof Resource.Cleared) {
            return new Resource.Cleared<>();
        }
        if (isIdle(first) || isIdle(second)) {
            return new Resource.Idle<>(null, 3);
        }
        if (isError(first) || isError(second)) {
            return new Resource.Error<>(errorMessage(first, second), errorFlag(first, second), null, 12);
        }
        return new Resource.Success<>(new ko.Pair<>(first.getData(), second.getData()), false);
    }
}
