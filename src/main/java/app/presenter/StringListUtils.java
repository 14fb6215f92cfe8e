package app.presenter;

import app.actions.ArticleActionListener;

/** The presenter of an article popup: the article actions, plus settings and comment updates. */
public interface StringListUtils extends ArticleActionListener {
    void openSettings();

    void onCommentsUpdated(String articleId, String metadata);

    void openPageView(app.issue.Article article);

    void openTextView(app.issue.Article article);

    void listen(app.issue.Article article);
}
