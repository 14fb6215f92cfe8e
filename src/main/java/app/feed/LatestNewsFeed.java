/*
 * Pages the service's latest-news endpoint 18 articles at a time, sending the current token. The
 * response goes to a CacheFirstSource with a ResultRouter bound to this feed. loadPlaceholder
 * emits a single progress item and marks the feed ready, the flag canRefresh reports; reset clears
 * that flag and empties the token.
 */
package app.feed;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.net.RestRequest;

import java.util.ArrayList;
import java.util.List;

import account.ResultRouter;
import items.ArticleItem;
import app.items.ProgressItem;
import io.reactivex.Observable;
import io.reactivex.Single;
import requests.RequestHelper;
import sources.CacheFirstSource;
import threads.Schedulers;

public final class LatestNewsFeed extends AccessProvider {
    public String token = "";
    public boolean ready;
    public final RequestHelper requestHelper = new RequestHelper();

    public LatestNewsFeed(Service service) {
        super(service);
    }

    @Override
    public final boolean canRefresh() {
        return ready;
    }

    @Override
    public final void reset() {
        ready = false;
        token = "";
    }

    @Override
    public final String getFeedKey() {
        return "bookmarks";
    }

    public final Observable<List<ArticleItem>> loadPlaceholder() {
        // The flag is set before the placeholder is emitted, so canRefresh is already true for any
        // subscriber.
        ready = true;

        List<ArticleItem> articleItems = new ArrayList<>();
        articleItems.add(new ProgressItem());
        return Observable.just(articleItems);
    }

    @Override
    public final Observable<List<ArticleItem>> loadArticles() {
        RestRequest request = new RestRequest(service, "v1/publications/feed/latest-news");
        request.addParam("token", token);
        request.addParam("limit", "18");
        request.addParam("articleFields", String.valueOf(3439));

        // Responses are delivered on the main scheduler.
        Single single = request.execute()
                .observeOn(Schedulers.MAIN);

        return new CacheFirstSource<>(single, new ResultRouter(this, 10));
    }
}
