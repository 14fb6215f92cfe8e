/*
 * Builds full-text search requests on the value of b_2.c(): recommendations for a pattern, removal
 * of search history for an area, and reading that history. Each request adds its parameters before
 * it is sent.
 */
package app.catalog3;

import android.text.TextUtils;

import com.evsanor.pressreader.android.core.net.RestRequest;
import app.data.ResponseParsers;
import app.search.SearchHistoryItem;

import java.util.List;

public final class SearchApi {

    /**
     * Holds the text of one suggestion.
     */
    public static final class SearchSuggestion {
        public String text;

        public SearchSuggestion(String text) {
            this.text = text;
        }

        @Override
        public final String toString() {
            // toString falls back to Object's default form when text is null or empty.
            if (!TextUtils.isEmpty(this.text)) {
                return this.text;
            }
            return super.toString();
        }
    }

    public static jn.u_2<List<SearchSuggestion>> getRecommendations(String query, int rowCount) {
        RestRequest request = new RestRequest(android.support.v4.media.b_2.c(), "fts/GetRecommendation");
        request.addParam("pattern", query);
        // Numbers are sent as decimal strings, so a rowCount of 10 becomes '10'.
        request.addParam("rowCount", String.valueOf(rowCount));
        return request.get().t(ResponseParsers.RECOMMENDATIONS);
    }

    public static jn.b_2 removeHistory(int searchArea) {
        RestRequest request = new RestRequest(android.support.v4.media.b_2.c(), "fts/RemoveHistory");
        request.addParam("SearchArea", String.valueOf(searchArea));
        jn.u_2 single = request.get();
        return new sn.k_2<>(single);
    }

    public static jn.u_2<List<SearchHistoryItem>> getHistory(String query, int searchArea, int rowCount) {
        RestRequest request = new RestRequest(android.support.v4.media.b_2.c(), "fts/GetHistory");
        // useContentProxy is always sent as the string 'true'.
        request.addParam("useContentProxy", String.valueOf(true));
        request.addParam("SearchArea", String.valueOf(searchArea));
        request.addParam("pattern", query);
        request.addParam("rowCount", String.valueOf(rowCount));
        // ResultMapper.ARTICLE_LIST_MAPPER maps the response to the list of SearchHistoryItem.
        return request.get().t(ResultMapper.ARTICLE_LIST_MAPPER);
    }
}
