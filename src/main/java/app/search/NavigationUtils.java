package app.search;

import app.api.SortOrder;
import app.query.SearchQuery;

import com.evsanor.pressreader.android.core.net.RestRequest;
import com.google.gson.JsonElement;

/**
 * Article search on the service's full-text search.
 */
public final class NavigationUtils {
    /** One page (count results from page offset) of the articles that match the query. */
    public static jn.u_2<JsonElement> searchArticles(SearchQuery query, int count, int offset, SortOrder order) {
        RestRequest request = new RestRequest(android.support.v4.media.b_2.c(), "fts/Search");
        request.addParam("pattern", query.getQuery());
        request.addParam("rowCount", String.valueOf(count));
        request.addParam("page", String.valueOf(offset));
        request.addParam("orderBy", order.name());
        return request.get();
    }
}
