package app.model;

import app.catalog3.ArticleApi;
import app.issue.Article;

import com.evsanor.pressreader.android.reading.nativeflow.ArticleDetailsView;

import io.reactivex.functions.Consumer;

/**
 * Results of the article view's requests. Kind 9: a translated article (target is the language)
 * goes into ArticleApi.translationCache. Kind 14: the issue fetch of the view (target) was
 * cancelled, so the view lets go of it.
 */
public final class ResultCallback implements Consumer<Object>, Runnable {
    public final Object target;
    public final int kind;

    public ResultCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        ArticleApi.translationCache.add(new ArticleApi.CachedTranslation((String) target, (Article) value));
    }

    @Override
    public void run() {
        ((ArticleDetailsView) target).issueFetchTask = null;
    }
}
