package app.reader;

import app.core.ServiceLocator;
import app.dispatch2.BaseActivity;

/**
 * Opens an issue in the reader from a screen: the issue is ordered for the current service first.
 */
public final class ReaderLauncher {
    private ReaderLauncher() {
    }

    /** The callback names the issue; the listener, which may be null, hears whether it opened. */
    public static void open(BaseActivity activity, ReaderRequest.ReaderCallback callback, kotlin.jvm.functions.Function1<Boolean, kotlin.Unit> listener) {
        ReaderRequest request = ServiceLocator.getInstance().newPageNavigator(activity);
        request.setCallback(callback);
        request.listener = listener;
        request.name = callback.info.cid;
        request.date = callback.info.issueDate;
        request.load();
    }

    /** Opens a document (id, title and reading direction) in the activity's router. */
    public static void openDocument(BaseActivity activity, com.evsanor.pressreader.android.publications.model.Document document) {
        android.os.Bundle args = new android.os.Bundle();
        args.putString("document_id", document.id);
        args.putString("document_title", document.title);
        args.putString("reading_direction", document.readingDirection);
        ServiceLocator.getInstance().getAccounts().open(activity.getRouter(), "document", args, -1);
    }
}
