package app.articles;

import io.reactivex.functions.Consumer;
import logging.Log2;

/**
 * Logs a failed change of an article's collections.
 */
public final class ArticleCallback implements Consumer<Throwable> {
    public final String articleId;
    public final int kind;

    public ArticleCallback(String articleId, int kind) {
        this.articleId = articleId;
        this.kind = kind;
    }

    @Override
    public void accept(Throwable error) {
        Log2.requests().error("Collections of article " + articleId + " not changed: " + error.getMessage());
    }
}
