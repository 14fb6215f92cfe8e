package app.actions;

import android.view.View;

import app.articles.ArticleLink;
import app.issue.Article;

/** What the reader does when the user acts on an article in a list, a popup or a menu. */
public interface ArticleActionListener {
    void onArticleClick(Article article);

    void onArticleDetails(Article article);

    void onTagSelected(String tagName, int position);

    void onLinkClicked(ArticleLink link);

    void onCommentsRequested(Article article);

    void onArticleMenu(Article article, View view);

    void onTextSelected(String first, String second);

    void onOpenArticle();

    /** The article popup was closed. */
    default void onPopupDismiss() {
    }
}
