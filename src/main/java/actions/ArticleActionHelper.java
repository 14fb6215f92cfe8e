package actions;

import app.account.HomeFeedListener;
import app.issue.Article;

/**
 * Runs a chosen action on an article through the screen's feed listener. What the action starts is
 * kept with the screen's subscriptions, which the screen disposes.
 */
public class ArticleActionHelper {
    public final HomeFeedListener listener;

    public ArticleActionHelper(HomeFeedListener listener) {
        this.listener = listener;
    }

    public void execute(Article article, int actionId, mn.a_2 disposables) {
        listener.onArticleAction(article, new ArticleAction(actionId));
    }
}
