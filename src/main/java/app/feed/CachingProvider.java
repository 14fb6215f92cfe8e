/*
 * Wraps another AccessProvider and keeps a local SQLite copy of its articles so the feed can still
 * be shown without a network. The constructor shares the wrapped provider's service and replaces
 * its listener with a ListenerAdapter. onCacheUpdated stores each array it receives in the
 * articles table under cacheFileName. fetchData uses the wrapped provider's loadArticles when
 * online and a BackgroundTask path otherwise. View type, data post-processing, reset and the
 * service are all delegated to the wrapped provider.
 */
package app.feed;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.evsanor.pressreader.android.core.Service;

import app.account.ListenerAdapter;
import app.catalog3.TaskCallable;
import app.cache.CacheDatabase;
import app.core.ServiceLocator;
import app.functions.EmptyListFunction;
import app.feed2.CallbackDispatcher;
import app.issue.Article;
import items.ArticleItem;
import app.util.JsonUtils;
import app.model.DatabaseProvider;
import app.model.NetworkUtils;
import app.parser.ArticleParser;
import app.catalog.BackgroundTask;

import java.util.List;

public final class CachingProvider<T extends AccessProvider> extends AccessProvider {
    /**
     * Only matters offline, where hasMore reports true when it is set.
     */
    public boolean dirty;
    /** Set once the cached copy was read. */
    public boolean loaded;
    /**
     * Built over the shared DatabaseProvider from ServiceLocator. Writes go through its helper's
     * writable database.
     */
    public final CacheDatabase database;
    /**
     * Stored as the collection_id of every saved row, so it separates the rows of different
     * wrapped feeds in the shared table.
     */
    public final String cacheFileName;
    public final T provider;

    public CachingProvider(T provider, String cacheFileName) {
        super(provider.service);
        this.provider = provider;
        this.cacheFileName = cacheFileName;
        
        DatabaseProvider databaseHelper = ServiceLocator.getInstance().databaseHelper;
        this.database = new CacheDatabase(databaseHelper);
        
        // Overwrites whatever listener the wrapped provider had, so from now on only this
        // wrapper's adapter is attached.
        provider.listener = new ListenerAdapter(this, 15);
    }

    public final void saveArticles(JsonArray articlesArray) {
        // A null array is a no-op, so no transaction is opened.
        if (articlesArray == null) {
            return;
        }

        final String collectionId = cacheFileName;
        CacheDatabase db = database;

        SQLiteDatabase sqLiteDatabase = db.helper.getWritableDatabase();
        // All inserts share one transaction. endTransaction in finally commits only if
        // setTransactionSuccessful was reached and rolls back otherwise.
        sqLiteDatabase.beginTransaction();
        
        try {
            for (JsonElement el : articlesArray) {
                // A failing element, whether in parsing or in insertOrThrow, is caught here and
                // passed to ot.a_2.a.d, so the rest of the batch is still inserted.
                try {
                    JsonElement articleElement = JsonUtils.find(el, "Data", "data");
                    Article article = ArticleParser.parse(articleElement);
                    
                    // An article without pages is skipped
                    if (article.pages.isEmpty()) {
                        continue;
                    }

                    ContentValues cv = new ContentValues();
                    cv.put("article_id", article.getId());
                    cv.put("collection_id", collectionId);
                    // The whole outer element is stored, not just the inner part that was parsed.
                    cv.put("article_json", el.toString());
                    
                    sqLiteDatabase.insertOrThrow("articles", null, cv);
                } catch (Throwable e) {
                    ot.a_2.a.d(e);
                }
            }
            sqLiteDatabase.setTransactionSuccessful();
        } catch (Exception e2) {
            ot.a_2.a.d(e2);
        } finally {
            sqLiteDatabase.endTransaction();
        }
    }

    public final boolean saveArticleAsync(final Article article) {
        // false only for a null article. true means a TaskCallable was handed to the chain; its
        // outcome is not reported back.
        if (article == null) {
            return false;
        } else {
            jn.u_2.r(new TaskCallable(
                    this,
                    article,
                    2))
                    .E(go.a_2.c)
                    .A();
            return true;
        }
    }

    @Override
    public final jn.o_2<List<ArticleItem>> fetchData() {
        jn.o_2<List<ArticleItem>> observable;
        if (!NetworkUtils.isOnline()) {
            // Offline: serve the cached copy
            observable =
                    provider.convert(
                            jn.u_2.r(
                                    new BackgroundTask(
                                            this, 
                                            2)))
                    .m(new CallbackDispatcher(
                            this,
                            4))
                    .w(EmptyListFunction.INSTANCE)
                    .F();
        } else {
            // When online, the wrapped provider's loadArticles result is used and the cache is not
            // read here.
            observable = jn.o_2.of(provider.loadArticles());
        }
        return observable;
    }

    @Override
    public final void onCacheUpdated(JsonArray array, int cacheSize, int offset) {
        // cacheSize and offset are ignored; each call only inserts the array's articles.
        saveArticles(array);
    }

    @Override
    public final void setService(Service service) {
        // Keeps the wrapper and the wrapped provider on the same service.
        this.service = service;
        provider.setService(service);
    }

    @Override
    public final String getViewType() {
        String type = provider.getViewType();
        return type;
    }

    @Override
    public final boolean hasMore() {
        // Parsed as (offline and dirty) or wrapped hasMore. Example: online, dirty true and
        // wrapped false gives false; offline with dirty true gives true.
        return !NetworkUtils.isOnline() && dirty || provider.hasMore();
    }

    @Override
    public final jn.o_2<List<ArticleItem>> onDataReady(List<ArticleItem> data) {
        jn.o_2<List<ArticleItem>> observable = provider.onDataReady(data);
        return observable;
    }

    @Override
    public final void reset() {
        // Only the wrapped provider is reset. The dirty and loaded flags here keep their values.
        provider.reset();
    }
}
