package functions;

import events.ArticleUpdateEvent;

import io.reactivex.functions.Predicate;

/** Lets through the article updates that name an article. */
public final class EventFilter implements Predicate<ArticleUpdateEvent> {
    public static final EventFilter INSTANCE = new EventFilter();

    @Override
    public boolean test(ArticleUpdateEvent event) {
        return event.articleId != null;
    }
}
