package app.feed;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import items.ArticleItem;

import java.util.List;

/**
 * After the stored home feed token was sent: loads the page at the stored token, and when that
 * fails, the page at the caller's token.
 */
public final class TokenFallback implements Function<Object, ObservableSource<List<ArticleItem>>> {
    public final TopNewsFeed feed;
    public final int direction;
    public final boolean all;
    public final String token;
    public final String nextToken;

    public TokenFallback(TopNewsFeed feed, int direction, boolean all, String token, String nextToken) {
        this.feed = feed;
        this.direction = direction;
        this.all = all;
        this.token = token;
        this.nextToken = nextToken;
    }

    @Override
    public ObservableSource<List<ArticleItem>> apply(Object result) {
        return feed.fetchPage(direction, token, all)
                .onErrorResumeNext((Observable<List<ArticleItem>>) feed.fetchPage(direction, nextToken, all));
    }
}
