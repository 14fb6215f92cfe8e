package app.dispatch;

import android.app.Activity;

import app.core.ServiceLocator;
import app.issue.Article;

/** Opening an article from an activity: the trackers are told that the article is viewed. */
public class ArticleOpenAction {
    public final Activity activity;

    public ArticleOpenAction(Activity activity) {
        this.activity = activity;
    }

    public void open(Article article) {
        ServiceLocator.getInstance().analyticsTracker.notifyArticleViewed(activity, article);
    }
}
