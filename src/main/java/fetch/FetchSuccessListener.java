package fetch;

import com.evsanor.pressreader.android.reading.nativeflow.ArticleDetailsView;

import io.reactivex.functions.Consumer;

/**
 * The article view's issue fetch is done: the view lets go of it and, for an article with a source (whose access data
 * bind loads), loads its access data again.
 */
public final class FetchSuccessListener implements Consumer<Object> {
    public final ArticleDetailsView view;
    public final int kind;

    public FetchSuccessListener(ArticleDetailsView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void accept(Object issueInfo) {
        view.issueFetchTask = null;
        if (view.hasSource()) {
            view.loadPaywallData();
        }
    }
}
