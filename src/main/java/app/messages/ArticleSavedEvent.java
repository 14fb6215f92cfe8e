package app.messages;

import app.issue.Article;

/** An article was saved to the user's collections. */
public final class ArticleSavedEvent {
    public final Article article;

    public ArticleSavedEvent(Article article) {
        this.article = article;
    }
}
