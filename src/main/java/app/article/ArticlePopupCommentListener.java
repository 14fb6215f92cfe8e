package app.article;

import android.view.View;

import app.actions.ArticleActionListener;
import app.articles.ArticleLink;
import app.issue.Article;

/** The listener of a comment source's popup: it has no article, so the article actions do nothing. */
public final class ArticlePopupCommentListener implements ArticleActionListener {
    @Override
    public void onArticleClick(Article article) {
    }

    @Override
    public void onArticleDetails(Article article) {
    }

    @Override
    public void onTagSelected(String tagName, int position) {
    }

    @Override
    public void onLinkClicked(ArticleLink link) {
    }

    @Override
    public void onCommentsRequested(Article article) {
    }

    @Override
    public void onArticleMenu(Article article, View view) {
    }

    @Override
    public void onTextSelected(String first, String second) {
    }

    @Override
    public void onOpenArticle() {
    }
}
