package app.dispatch2;

import io.reactivex.functions.Consumer;

import logging.Log2;
import reading.article.ArticleViewModel;

/** Kind 19: loading more articles failed; the pager may ask again. */
public final class ArticleErrorHandler implements Consumer<Throwable> {
    public final Object target;
    public final int kind;

    public ArticleErrorHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void accept(Throwable error) {
        Log2.logError(error);
        ((ArticleViewModel) target).loadingMore = false;
    }
}
