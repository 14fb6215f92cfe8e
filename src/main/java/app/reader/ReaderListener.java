package app.reader;

import app.catalog.Newspaper;
import app.dispatch2.BaseActivity;
import app.model.OrderHelper;
import com.evsanor.pressreader.android.mylibrary.NewspaperInfo;
import logging.Log2;
import com.evsanor.pressreader.android.core.GetIssuesResponse;

/**
 * Hears how opening a newspaper's issue went: when it is ready, the caller's follow-up runs.
 */
public final class ReaderListener implements OrderHelper.OrderListener, kotlin.jvm.functions.Function1<Boolean, kotlin.Unit> {
    public final Newspaper newspaper;
    public final ReaderRequest.ReaderCallback callback;
    public final BaseActivity activity;
    public final NewspaperInfo info;
    public final Runnable onOpened;

    public ReaderListener(Newspaper newspaper, ReaderRequest.ReaderCallback callback, BaseActivity activity, NewspaperInfo info, Runnable onOpened) {
        this.newspaper = newspaper;
        this.callback = callback;
        this.activity = activity;
        this.info = info;
        this.onOpened = onOpened;
    }

    /** Whether the issue could be opened. */
    @Override
    public kotlin.Unit invoke(Boolean opened) {
        if (opened) {
            onIssueReady(null);
        } else {
            onIssueFailed(null);
        }
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public void onIssueReady(GetIssuesResponse response) {
        if (onOpened != null) {
            onOpened.run();
        }
    }

    @Override
    public void onIssueFailed(GetIssuesResponse response) {
        Log2.logger.tag("Reader");
        Log2.logger.log("Could not open " + newspaper.name + " " + info.issueDate);
    }
}
