package suggestions;

import com.evsanor.pressreader.android.core.net.RestRequest;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;

import search.Suggestion;

/** The server's search suggestions. */
public final class SuggestionsApi {
    private SuggestionsApi() {
    }

    /** Up to limit suggestions for the query in the scope. */
    public static jn.u_2<List<Suggestion>> fetch(String query, String scope, int limit) {
        RestRequest request = new RestRequest(android.support.v4.media.b_2.c(), "v1/search/suggestions");
        request.addParam("q", query);
        request.addParam("scope", scope);
        request.addParam("limit", String.valueOf(limit));
        return request.get().t(json -> {
            List<Suggestion> suggestions = new ArrayList<>();
            for (JsonElement item : json.getAsJsonArray()) {
                suggestions.add(new Suggestion(item.getAsString()));
            }
            return suggestions;
        });
    }

    /** A query that many users search for. */
    public static final class PopularQuery {
        public final String value;

        public PopularQuery(String value) {
            this.value = value;
        }
    }
}
