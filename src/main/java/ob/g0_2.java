package ob;

import com.evsanor.pressreader.android.NewspaperView;

import app.issue.Article;
import menulisteners.ArticleActionsListener;

/**
 * What the reader does with the choices of the article actions menu opened on an article or a
 * page (a lambda of the reader, under its shrunk name). When the menu closes, the highlight and
 * the tap anchor go and reading time counts again.
 */
public final class g0_2 implements ArticleActionsListener {
    public final NewspaperView view;
    public final Article article;
    public final int page;

    public g0_2(NewspaperView view, Article article, int page) {
        this.view = view;
        this.article = article;
        this.page = page;
    }

    @Override
    public void onIssueInfoClicked() {
        view.openIssueInfo();
    }

    @Override
    public void onMoreClicked() {
        view.showActionMenu(view.anchorView, true, true, false);
    }

    @Override
    public void onArticleClicked(Article clicked) {
        view.openArticle(clicked);
    }

    @Override
    public void onClosed() {
        if (view.renderView != null)
            view.renderView.setHighlightCurrentArticle(false, article);
        if (view.readingTracker != null)
            view.readingTracker.resume();
        if (view.anchorView != null) {
            view.windowLayout.removeView(view.anchorView);
            view.anchorView = null;
        }
    }
}
