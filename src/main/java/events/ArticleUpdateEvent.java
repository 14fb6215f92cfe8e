package events;

/** Posted on the event bus when an article changed, for example after the user followed its author. */
public class ArticleUpdateEvent {
    public final String articleId;

    public ArticleUpdateEvent(String articleId) {
        this.articleId = articleId;
    }
}
