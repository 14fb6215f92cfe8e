package app.article;

import android.view.View;

import app.issue.Article;
import app.popup.ArticlePopupSettings;
import io.reactivex.functions.Consumer;
import restrictions.IssueRestrictions;

/** Takes an issue's content restrictions: the progress goes away and the restricted menu shows. */
public final class ShowMenuOnSuccess implements Consumer<IssueRestrictions> {
    public final ArticleMenuController controller;
    public final Article article;
    public final View sourceView;
    public final int x;
    public final int y;

    public ShowMenuOnSuccess(ArticleMenuController controller, Article article, View sourceView, int x, int y) {
        this.controller = controller;
        this.article = article;
        this.sourceView = sourceView;
        this.x = x;
        this.y = y;
    }

    @Override
    public void accept(IssueRestrictions restrictions) {
        controller.dismissProgress();
        ArticlePopupSettings settings = ArticlePopupSettings.fromJson(restrictions.json, restrictions.item, restrictions.service);
        controller.showRestrictedPopup(article, sourceView, x, y, settings, true);
    }
}
