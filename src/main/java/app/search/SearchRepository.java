package app.search;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.net.RestRequest;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;

import re.SearchPublication;

/**
 * Searches the server's publications by text, a page at a time, in the chosen order.
 */
public final class SearchRepository {
    public enum SortOrder { Relevance, Alphabet, PublishingDate }

    public final ba.b_2 paging;

    public SearchRepository(ba.b_2 paging) {
        this.paging = paging;
    }

    /** The page of hits that starts at offset: the cids found for text. */
    public jn.u_2<List<SearchPublication>> search(Service service, String text, int offset, SortOrder sortOrder) {
        RestRequest request = new RestRequest(service, "v1/search/publications");
        request.addParam("q", text);
        request.addParam("offset", String.valueOf(offset));
        request.addParam("limit", String.valueOf(this.paging.pageSize));
        request.addParam("orderBy", sortOrder.name());
        return request.get().t(SearchRepository::parse);
    }

    static List<SearchPublication> parse(JsonElement response) {
        List<SearchPublication> hits = new ArrayList<>();
        for (JsonElement item : response.getAsJsonObject().getAsJsonArray("Items")) {
            hits.add(new SearchPublication(item.getAsJsonObject().get("CID").getAsString()));
        }
        return hits;
    }
}
