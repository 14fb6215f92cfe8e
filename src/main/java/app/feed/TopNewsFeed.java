/*
 * Loads the home news feed of one edition in both directions: fetchItems pages back with prevToken
 * and -1, and loadArticles pages forward with nextToken and 1. loadFeed takes the offline path
 * without a connection, starts from a token saved in preferences when nothing is loaded yet, and
 * otherwise fetches a page read cache first with an error fallback. Incoming article arrays are
 * merged into one of two JSON files in app storage. reset clears tokens, sections and hasMore;
 * load runs reset before reloading through a repository.
 */
package app.feed;

import android.content.Context;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.evsanor.pressreader.android.core.analytics.customprofiles.ResponseMapper;
import com.evsanor.pressreader.android.reading.nativeflow.model.HomeFeedSection;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import app.catalog3.HomeFeedRequests;
import app.core.ServiceLocator;
import app.feedquery.FeedQuery;
import app.feedstore.FeedRepository;
import fallback.FallbackSource;
import ui.dismiss.ResponseMappingFunction;
import items.ArticleItem;
import logging.Log2;
import app.model.NetworkUtils;
import io.reactivex.Observable;
import io.reactivex.Single;
import sources.CacheFirstSource;
import streams.Digest;
import threads.Schedulers;
import banner.ArticleBannerView;

public final class TopNewsFeed extends AbstractListProvider {
    public static final int $stable = 0;

    /** The running refresh, replaced by each new one. */
    public io.reactivex.disposables.Disposable loadDisposable;
    /** The direction a refresh loads in: -1 pages back from the newest. */
    public int mode = -1;
    public String edition;
    public ArticleBannerView cache;

    /**
     * These are the paging cursors for the two directions; after reset the next page in either
     * direction is requested with a null token.
     */
    public String prevToken;
    public String nextToken;
    public HomeFeedSection topSection;
    public HomeFeedSection relatedSection;
    public HomeFeedSection latestSection;
    public boolean hasMore;
    public boolean offline;

    public TopNewsFeed(String edition) {
        super(android.support.v4.media.b_2.c());

        this.edition = edition;
        cache = ServiceLocator.getInstance().graph.subscriptionProvider.get();
    }

    public final FeedRepository getRepository() {
        return new FeedRepository(this);
    }

    public final String getFilter() {
        return edition;
    }

    public final HomeFeedSection getLayoutConfig() {
        return topSection;
    }

    /**
     * Reloads the feed from its first page: the items replace the loaded ones, then onLoaded runs.
     * The feed then loads the edition that filter names, laid out as layoutConfig says.
     */
    public final io.reactivex.disposables.Disposable load(FeedQuery query, RepositorySource source, String filter,
                                                          HomeFeedSection layoutConfig, int mode, Runnable onLoaded) {
        // reset runs first so that tokens and sections from the previous edition do not carry
        // over. It also nulls topSection, which is why the layout is assigned after it.
        reset();
        edition = filter;
        topSection = layoutConfig;
        // On success the items are applied before onLoaded runs; on error the failure is reported
        // and onLoaded never runs.
        return source.repository.load(query, mode).subscribe(items -> {
            update(items);
            onLoaded.run();
        }, Log2::report);
    }

    @Override
    public final boolean canRefresh() {
        // True when offline is set and there is no connection; in every other case hasMore
        // decides.
        return (!NetworkUtils.isConnected() && offline) || hasMore;
    }

    @Override
    public final void reset() {
        hasMore = false;
        prevToken = null;
        nextToken = null;
        relatedSection = null;
        topSection = null;
        latestSection = null;
    }

    @Override
    public final Observable<List<ArticleItem>> fetchItems() {
        return loadFeed(-1, prevToken, false);
    }

    @Override
    public final Observable<List<ArticleItem>> loadArticles() {
        return loadFeed(1, nextToken, false);
    }

    @Override
    public final Observable<List<ArticleItem>> postProcess(final List<ArticleItem> items) {
        // Base post-processing runs first, and its result is then flat-mapped by a
        // ResponseMappingFunction that is given the original items.
        return super.postProcess(items).flatMap(new ResponseMappingFunction(this, items, 4));
    }

    @Override
    public final String getFeedKey() {
        return "topnews";
    }

    @Override
    public final HashMap<String, String> getParams() {
        return new LatestByAllParams();
    }

    public final Observable<List<ArticleItem>> loadFeed(final int direction, String nextToken, boolean all) {
        // Connectivity is checked before anything else, so without a connection neither the saved
        // token nor the network is used.
        if (!NetworkUtils.isConnected()) {
            return loadOffline(direction);
        }

        // The saved token is tried only while nothing is loaded. It is sent with 0 where fetchPage
        // sends 20, and the caller's token is passed on to TokenFallback.
        if (mLoadedData.isEmpty()) {
            String token = ServiceLocator.getInstance().getReaderConfig().preferences.getString("last_home_feed_token", null);
            if (token != null) {
                return HomeFeedRequests.fetchItems(direction, token, edition, 0, all)
                        .subscribeOn(Schedulers.IO)
                        .observeOn(Schedulers.MAIN)
                        .map(ResponseMapper.INSTANCE)
                        .flatMapObservable(new TokenFallback(this, direction, all, token, nextToken));
            }
        }

        return fetchPage(direction, nextToken, all);
    }

    public final Observable<List<ArticleItem>> fetchPage(final int direction, String nextToken, boolean all) {
        // The request runs on the IO scheduler, and its result is observed on the main one.
        final Single source = HomeFeedRequests.fetchItems(direction, nextToken, edition, 20, all)
                .subscribeOn(Schedulers.IO)
                .observeOn(Schedulers.MAIN);

        // The page goes through a CacheFirstSource mapped by a PageMapper. The whole is wrapped in
        // a FallbackSource with an ErrorFallback, both for the same direction.
        return new FallbackSource<>(new CacheFirstSource<>(source, new PageMapper(this, direction)),
                new ErrorFallback(this, direction));
    }

    public final Observable<List<ArticleItem>> loadOffline(final int direction) {
        // No request is made here: the chain starts from FeedCallables.EMPTY on the main scheduler
        // and lets an OfflineLoader for the direction produce the items.
        return Single.fromCallable(FeedCallables.EMPTY)
                .observeOn(Schedulers.MAIN)
                .flatMapObservable(new OfflineLoader(this, direction));
    }

    @Override
    public final void saveArticles(JsonArray articles, int feedPoint, int type) {
        // An IOException from the cache write is logged here, so saving never fails the caller
        // with it.
        try {
            saveToCache(articles, feedPoint, type);
        } catch (IOException e) {
            Log2.log(e);
        }
    }

    public final void saveToCache(final JsonArray articles, final int direction, final int type) throws IOException {
        // Type 0 selects the home feed file; any other type selects the related-stories file.
        String cachePath = type == 0 ? "homefeed_cache" : "related_stories_cache";

        FileInputStream fis = null;
        // A missing or unreadable file is logged and leaves fis null, so the new articles become
        // the whole file.
        try {
            fis = ServiceLocator.getInstance().context.openFileInput(cachePath);
        } catch (Exception e) {
            Log2.log(e);
        }

        JsonArray storedArticles = new JsonArray();
        if (fis != null) {
            StringBuilder builder = Digest.readStream(fis);
            JsonArray cachedArticles = new JsonParser().parse(builder.toString()).getAsJsonArray();
            // Next pages go after the cached articles, anything else goes before them
            if (direction == 1) {
                cachedArticles.addAll(articles);
            } else {
                storedArticles = new JsonArray();
                storedArticles.addAll(articles);
            }

            // With cached [c1, c2] and new [n1], direction 1 stores [c1, c2, n1]; any other
            // direction stores [n1, c1, c2].
            storedArticles.addAll(cachedArticles);
        } else {
            storedArticles.addAll(articles);
        }


        FileOutputStream fos = ServiceLocator.getInstance().context.openFileOutput(cachePath, Context.MODE_PRIVATE);
        fos.write(storedArticles.toString().getBytes());
        fos.close();
    }

    public static final class LatestByAllParams extends HashMap<String, String> {
        public LatestByAllParams() {
            put("comment", "LatestByAll");
        }
    }
}
