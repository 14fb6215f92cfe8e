package app.feedstore;

import java.util.List;

import app.feed.TopNewsFeed;
import app.feedquery.FeedQuery;
import io.reactivex.Observable;
import items.ArticleItem;

/**
 * Where a home feed's pages come from: the feed's own page loader, in the direction the mode gives.
 */
public final class FeedRepository {
    public final TopNewsFeed feed;

    public FeedRepository(TopNewsFeed feed) {
        this.feed = feed;
    }

    public Observable<List<ArticleItem>> load(FeedQuery query, int mode) {
        return feed.loadFeed(mode, query.token, false);
    }
}
