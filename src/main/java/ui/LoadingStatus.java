package ui;

import app.model.Resource;
import com.evsanor.pressreader.android.view.LoadingStatusView;

/** Shows a load's state on a LoadingStatusView. */
public final class LoadingStatus {
    private LoadingStatus() {
    }

    /** Progress with loadingText while it loads, the error (with retry when it may) when it failed, else nothing. */
    public static void update(Resource<?> resource, LoadingStatusView view, String loadingText) {
        if (view == null) {
            return;
        }
        if (resource instanceof Resource.Loading) {
            view.showLoading(loadingText);
        } else if (resource instanceof Resource.Error) {
            Resource.Error<?> error = (Resource.Error<?>) resource;
            view.showMessage(error.message, error.canRetry);
        } else {
            view.hide();
        }
    }
}
