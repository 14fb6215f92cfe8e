package menulisteners;

import app.issue.Article;

/** Told what the reader chose in the article actions menu. */
public interface ArticleActionsListener {
    default void onIssueInfoClicked() {
    }

    default void onMoreClicked() {
    }

    default void onArticleClicked(Article article) {
    }

    default void onClosed() {
    }
}
