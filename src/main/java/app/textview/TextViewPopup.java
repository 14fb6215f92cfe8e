package app.textview;

import android.content.Intent;
import android.view.View;

import app.articles.ArticleAction;
import app.issue.Article;
import app.listeners.StringListUtils;
import app.pageset.ArticleSource2;

/**
 * The web layer over the text view: context menus, comments and the subscription prompt that the
 * text view shows above an article.
 */
public interface TextViewPopup {
    void showInvalidSubscriptionDialog(String url);

    void release();

    void dismiss();

    void show();

    void setAnchorView(View anchor);

    void refresh();

    void showArticleContextMenu(Article article, ArticleSource2 source, int x, int y, int width);

    void showSelectionContextMenu(int x, int y, int yOffset, boolean liked, boolean canLike, boolean canRecommend);

    void showCommentInput(Article target, String commentsUrl);

    void showComments(Article target, ArticleAction action);

    void initIssue();

    void setListener(StringListUtils listener);

    ActionsConfig getActionsConfig();

    void onActivityResult(int requestCode, int resultCode, Intent intent);
}
