package app.reader;

import app.core.ServiceLocator;
import app.dispatch2.BaseActivity;
import app.model.OrderHelper;

/**
 * Opens an issue in the reader from a screen: the issue is ordered for the current service first.
 */
public final class ReaderLauncher {
    private ReaderLauncher() {
    }

    /** The callback names the issue; the listener, which may be null, hears whether it opened. */
    public static void open(BaseActivity activity, ReaderRequest.ReaderCallback callback, OrderHelper.OrderListener listener) {
        ReaderRequest request = ServiceLocator.getInstance().newPageNavigator(activity);
        request.setCallback(callback);
        request.listener = listener;
        request.name = callback.info.cid;
        request.date = callback.info.issueDate;
        request.load();
    }
}
