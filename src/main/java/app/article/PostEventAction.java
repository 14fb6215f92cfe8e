/*
 * A function that, when invoked, posts an ArticleSavedEvent for the article given at construction
 * on the shared event bus and returns null.
 */
package app.article;

import bus.EventBus;
import app.issue.Article;
import app.messages.ArticleSavedEvent;

public final class PostEventAction implements kotlin.jvm.functions.Function0 {
    public final Article article;

    @Override
    public final Object invoke() {
        Article savedArticle = article;
        EventBus.instance.post(new ArticleSavedEvent(savedArticle));
        return null;
    }

    public PostEventAction(Article article) {
        this.article = article;
    }
}
