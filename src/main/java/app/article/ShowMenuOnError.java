package app.article;

import android.view.View;

import app.issue.Article;
import io.reactivex.functions.Consumer;
import logging.Log2;

/** When the restrictions can't be had: the progress goes away and the plain menu shows. */
public final class ShowMenuOnError implements Consumer<Throwable> {
    public final ArticleMenuController controller;
    public final Article article;
    public final View sourceView;
    public final int x;
    public final int y;
    public final boolean isDoubleTap;

    public ShowMenuOnError(ArticleMenuController controller, Article article, View sourceView, int x, int y, boolean isDoubleTap) {
        this.controller = controller;
        this.article = article;
        this.sourceView = sourceView;
        this.x = x;
        this.y = y;
        this.isDoubleTap = isDoubleTap;
    }

    @Override
    public void accept(Throwable error) {
        Log2.error(error);
        controller.dismissProgress();
        controller.showPopupMenu(article, sourceView, x, y, isDoubleTap);
    }
}
