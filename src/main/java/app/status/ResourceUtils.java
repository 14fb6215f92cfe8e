package app.status;

import com.evsanor.pressreader.android.view.LoadingStatusView;

import java.util.Collection;

import app.model.Resource;

/**
 * Shows a resource's state on a loading status view.
 */
public final class ResourceUtils {
    private ResourceUtils() {
    }

    /** Loading shows the progress with loadingText, an error its message; anything else hides the view. */
    public static void bindStatus(Resource<?> resource, LoadingStatusView view, String loadingText) {
        if (resource instanceof Resource.Loading) {
            view.showLoading(loadingText);
        } else if (resource instanceof Resource.Error) {
            Resource.Error<?> error = (Resource.Error<?>) resource;
            view.showMessage(error.message, error.canRetry);
        } else {
            view.hide();
        }
    }

    /** As bindStatus, and a loaded empty list shows emptyText. */
    public static void applyStatusWithEmptyMessage(Resource<?> resource, LoadingStatusView view, String loadingText, String emptyText) {
        Object data = resource.getData();
        if (resource instanceof Resource.Loaded && (data == null || data instanceof Collection && ((Collection<?>) data).isEmpty())) {
            view.showMessage(emptyText, false);
        } else {
            bindStatus(resource, view, loadingText);
        }
    }
}
