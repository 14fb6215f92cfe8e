package app.feed;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import items.ArticleItem;

import java.util.List;

/**
 * When a home feed page fails to load, the feed's cached pages are shown instead.
 */
public final class ErrorFallback implements Function<Throwable, ObservableSource<List<ArticleItem>>> {
    public final TopNewsFeed feed;
    public final int direction;

    public ErrorFallback(TopNewsFeed feed, int direction) {
        this.feed = feed;
        this.direction = direction;
    }

    @Override
    public ObservableSource<List<ArticleItem>> apply(Throwable error) {
        return feed.loadOffline(direction);
    }
}
