package articleflow;

import com.evsanor.pressreader.android.reading.nativeflow.ArticleDetailsView;

import holder.IssueFetchTask;
import logging.Log2;

/** The article view's issue fetch failed: the view lets go of it. */
public final class IssueFetchListener implements IssueFetchTask.Listener {
    public final ArticleDetailsView view;

    public IssueFetchListener(ArticleDetailsView view) {
        this.view = view;
    }

    @Override
    public void onFetchFailed(Throwable error) {
        Log2.error(error);
        view.issueFetchTask = null;
    }
}
