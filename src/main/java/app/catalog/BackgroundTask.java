/*
 * Runs one of four blocking jobs, picked by kind, when called. Kind 0 fetches the "get-titles"
 * response node. Kind 1 gathers the cid texts listed under titles in the user bundles response.
 * Kind 2 rebuilds a JSON array from the cached article rows of one collection. Any other kind runs
 * a full-text article search and turns the hits into list items. The single input object is cast
 * to whatever the chosen branch needs, so the caller must pair kind and input correctly.
 */
package app.catalog;

import android.database.Cursor;
import android.database.DatabaseUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.evsanor.pressreader.android.core.Service;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.Callable;

import app.issue.Article;
import app.issue.LoadRequest;
import app.feed.CachingProvider;
import app.feed.SearchProvider;
import app.query.SearchQuery;
import app.library.LibraryItem;
import app.dispatch.TextCollector;
import app.core.ServiceLocator;
import items.EmptyResultItem;
import items.FooterItem;
import items.PreviewSingleItem;
import app.cache.CacheDatabase;
import app.database.DatabaseQuery;
import app.catalog3.ServiceRequest;
import search.SearchDatabase;
import kotlin.jvm.internal.Intrinsics;

public final class BackgroundTask implements Callable {
    /**
     * Selects the branch in call(); every value other than 0, 1 and 2 runs the search branch.
     */
    public final int kind;
    /**
     * Cast per branch to TitlesLoader, Service, CachingProvider or SearchProvider; a mismatched
     * pair fails with ClassCastException only when call() runs.
     */
    public final Object input;

    public BackgroundTask(Object input, int kind) {
        this.kind = kind;
        this.input = input;
    }

    @Override
    public final Object call() throws Exception {
        switch (this.kind) {
            case 0:
                TitlesLoader titlesLoader = (TitlesLoader) this.input;
                Objects.requireNonNull(titlesLoader);
                ServiceRequest request = new ServiceRequest("get-titles", true);
                request.sendWithDefaultTimeouts(titlesLoader.service, null);
                return request.responseNode;
            case 1:
                Service service = (Service) this.input;
                ArrayList titles = new ArrayList();
                ServiceRequest titlesRequest = new ServiceRequest("get-user-bundles-titles", false);
                // The listener is attached before the request is sent, so each cid text under
                // titles is added to the list while the response is parsed; the list stays empty
                // if none arrive.
                titlesRequest.responseElement.getChild("titles").getChild("cid").setEndTextElementListener(new TextCollector(titles, 5));
                titlesRequest.sendWithDefaultTimeouts(service, null);
                return titles;
            case 2:
                CachingProvider feedProvider = (CachingProvider) this.input;
                Intrinsics.checkNotNullParameter(feedProvider, "this$0");
                CacheDatabase articleDatabase = feedProvider.database;
                String collectionId = feedProvider.cacheFileName;
                Objects.requireNonNull(articleDatabase);
                Intrinsics.checkNotNullParameter(collectionId, "collectionId");
                JsonArray jsonArray = new JsonArray();
                // The collection id is quoted with sqlEscapeString before it is joined into the
                // where clause, so an id like ab'c becomes 'ab''c'.
                Cursor query = DatabaseQuery.query(articleDatabase.helper.getDatabase(), "articles", null, "collection_id=" + DatabaseUtils.sqlEscapeString(String.valueOf(collectionId)), null, null);
                // A null cursor leaves the array empty.
                if (query != null) {
                    try {
                        while (query.moveToNext()) {
                            // Each article_json value must parse to a JSON object; anything else
                            // throws and ends the loop.
                            jsonArray.add(JsonParser.parseString(query.getString(query.getColumnIndex("article_json"))).getAsJsonObject());
                        }
                    } catch (Throwable th) {
                        // On failure the cursor and the error are passed to e8.e.t before
                        // rethrowing; on success the same call gets null instead.
                        e8.e.t(query, th);
                        throw th;
                    }
                    e8.e.t(query, null);
                }
                return jsonArray;
            default:
                SearchProvider searchProvider = (SearchProvider) this.input;
                searchProvider.dirty = true;
                SearchDatabase searchDatabase = ServiceLocator.getInstance().getAnalytics();
                SearchQuery params = searchProvider.params;
                Objects.requireNonNull(searchDatabase);
                ArrayList articles = new ArrayList();
                // The query text is escaped and quoted for the MATCH clause, and both the SQL
                // LIMIT and the second argument cap the hits at 1000 rows.
                for (HashMap<String, String> hashMap : (ArrayList<HashMap<String, String>>) (ArrayList) searchDatabase.select("SELECT issue_id, issue_title, issue_publish_date, language_code, article_id, article_title, article_subtitle, article_annotation, article_text  from full_text_search where full_text_search MATCH " + DatabaseUtils.sqlEscapeString(String.valueOf(params.getQuery())) + " LIMIT 1000", 1000)) {
                    String articleId = hashMap.get("article_id");
                    String issueId = hashMap.get("issue_id");
                    LibraryItem item = ServiceLocator.getInstance().getIssueService().findByIssueKey(issueId);
                    // Hits whose issue is not found, or whose article is missing from the issue's
                    // load request, are dropped silently.
                    if (item != null) {
                        // The load request is built once and kept on the library item, so later
                        // hits for the same issue reuse it.
                        if (item.loadRequest == null) {
                            item.loadRequest = LoadRequest.create(item);
                        }
                        LoadRequest loadRequest = item.loadRequest;
                        if (loadRequest != null) {
                            // UUID.fromString throws on a malformed or null article_id, which
                            // aborts the whole search; String.valueOf then gives the canonical
                            // lower-case form used as the map key.
                            UUID uuid = UUID.fromString(articleId);
                            Article article;
                            if (uuid == null) {
                                article = null;
                            } else {
                                article = loadRequest.articles.get(String.valueOf(uuid));
                            }
                            if (article != null) {
                                articles.add(article);
                            }
                        }
                    }
                }
                ArrayList items = new ArrayList(articles.size());
                // No resolved articles gives a single EmptyResultItem; otherwise there is one
                // PreviewSingleItem per article plus a closing FooterItem, so three articles give
                // four items.
                if (articles.isEmpty()) {
                    items.add(new EmptyResultItem());
                } else {
                    for (Article article : (ArrayList<Article>) articles) {
                        items.add(new PreviewSingleItem(article));
                    }
                    items.add(new FooterItem());
                }
                return items;
        }
    }
}
