package resource;

import app.model.Resource;

/** Checks on loading resources. */
public final class ResourceUtils {

    /** True once the resource has finished loading, with data or with an error. */
    public static boolean isComplete(Resource resource) {
        return resource instanceof Resource.Loaded || resource instanceof Resource.Error;
    }

    /** True once the resource is loaded or failed; the same as isComplete. */
    public static boolean isFinished(Resource resource) {
        return isComplete(resource);
    }

    public static boolean isError(Resource resource) {
        return resource instanceof Resource.Error;
    }

    public static boolean isLoaded(Resource resource) {
        return resource instanceof Resource.Loaded;
    }

    /** Shows the resource's state on the status view; the same as app.status.ResourceUtils.bindStatus. */
    public static void applyState(Resource resource, com.evsanor.pressreader.android.view.LoadingStatusView view, String loadingText) {
        app.status.ResourceUtils.bindStatus(resource, view, loadingText);
    }
}
