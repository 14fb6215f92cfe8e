package ra;

import com.evsanor.pressreader.android.NewspaperView;

import app.issue.Article;

/**
 * Shows an article on its page (a lambda of the reader, under its shrunk name; kind 1). It stays
 * highlighted unless stopHighlighted is set.
 */
public final class t_2 implements Runnable {
    public final NewspaperView view;
    public final boolean stopHighlighted;
    public final Article article;
    public final int kind;

    public t_2(NewspaperView view, boolean stopHighlighted, Article article, int kind) {
        this.view = view;
        this.stopHighlighted = stopHighlighted;
        this.article = article;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (article == null || view.renderView == null)
            return;
        view.renderView.setCurrentPage(article.page);
        view.renderView.scrollToArticle(article);
        view.renderView.setHighlightCurrentArticle(!stopHighlighted, article);
    }
}
