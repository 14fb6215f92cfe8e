/*
 * Runs an article search and turns the hits into ArticleItem lists, 20 results per request from
 * the current offset, ordered by relevance. parseItems marks each hit that has a RegionId as type
 * 1 with that id, and collects the ids to fetch the full articles. fetchData takes the network
 * path only when online and the library is not yet inited; otherwise it uses a BackgroundTask.
 * reset returns offset to 0 and clears dirty, which hasMore reports.
 */
package app.feed;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.evsanor.pressreader.android.core.Service;

import app.catalog3.ResponseMapper;
import app.api.SortOrder;
import app.core.ServiceLocator;
import app.dispatch.TaskDispatcher;
import items.ArticleItem;
import app.model.NetworkUtils;
import app.query.SearchQuery;
import app.search.NavigationUtils;
import app.catalog.BackgroundTask;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public final class SearchProvider extends AccessProvider {
    public final SearchQuery params;
    public boolean dirty;
    public int offset;

    public SearchProvider(Service service, SearchQuery params) {
        super(service);
        this.params = params;
    }

    @Override
    public final jn.u_2<List<ArticleItem>> parseItems(JsonArray array, HashMap<String, String> requestParams) {
        // A HashSet, so a RegionId repeated across hits is fetched only once.
        HashSet<String> articleIds = new HashSet<>();
        for (JsonElement element : array) {
            JsonObject article = element.getAsJsonObject();
            // Hits whose RegionId is missing or JSON null stay unchanged and add no id. For
            // example, RegionId "r1" gives Id "r1" and Type 1.
            if (article.get("RegionId") != null && !article.get("RegionId").isJsonNull()) {
                String articleId = article.get("RegionId").getAsString();
                article.addProperty("Id", articleId);
                article.addProperty("Type", 1);
                articleIds.add(articleId);
            }
        }

        // Only the collected ids and the request params go to fetchArticles. The JSON objects were
        // changed in place, so the caller's array also shows the added fields.
        return convert(fetchArticles(articleIds, requestParams)
                .u(go.a_2.b)
                .t(ResponseMapper.ARTICLES_MAPPER));
    }

    @Override
    public final jn.o_2<List<ArticleItem>> fetchData() {
        if (NetworkUtils.isOnline() && !ServiceLocator.getInstance().getLibrary().isInited()) {
            SearchQuery query = params;
            int currentOffset = offset;
            jn.u_2 single = NavigationUtils.searchArticles(
                    query,
                    20,
                    currentOffset,
                    SortOrder.Relevance
            ).y().u(go.a_2.b);
            return new vn.b_2(single, new TaskDispatcher(this, 11));
        } else {
            return new wn.p_2<>(
                    new BackgroundTask(
                            this,
                            3
                    )
            );
        }
    }

    @Override
    public final void reset() {
        this.dirty = false;
        this.offset = 0;
    }

    @Override
    public final HashMap<String, String> createParams() {
        // Returns a new map on each call.
        return new SearchParams();
    }

    @Override
    public final String getViewType() {
        return "search";
    }

    @Override
    public final boolean hasMore() {
        return dirty;
    }
}
