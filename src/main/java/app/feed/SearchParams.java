/*
 * Fixed extra parameters for search requests: socialInfoArticles set to empty and comment set to
 * LatestByAll.
 */
package app.feed;

import java.util.HashMap;

public final class SearchParams extends HashMap<String, String> {
    public SearchParams() {
        put("socialInfoArticles", "");
        put("comment", "LatestByAll");
    }
}
