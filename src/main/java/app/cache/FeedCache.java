package app.cache;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.net.RestRequest;
import com.google.gson.JsonElement;

import java.util.HashMap;
import java.util.Map;

import app.catalog3.CollectionsApi;

/**
 * The user's collections and the collections of an article, read from the service. The last
 * reading of each list is kept, so it can be shown while offline.
 */
public final class FeedCache {
    public static final Map<String, JsonElement> entries = new HashMap<>();
    public static final Map<String, Long> times = new HashMap<>();

    /** Whether the entry was read, and (with a maxAge above 0) not longer than maxAge ms ago. */
    public static boolean isCached(String key, long maxAge) {
        Long time = times.get(key);
        return time != null && (maxAge <= 0 || System.currentTimeMillis() - time <= maxAge);
    }

    public jn.u_2<JsonElement> getArticleCollections(Service service, String articleId) {
        return new RestRequest(service, "v1/articles/" + articleId + "/collections/").get();
    }

    /** The collections the issue's saved pages are in. */
    public jn.u_2<JsonElement> fetchIssueFeed(Service service, String issueId) {
        return new RestRequest(service, "v1/issues/" + issueId + "/collections/").get();
    }

    /** The user's collections, read again from the service. */
    public jn.u_2<JsonElement> fetchAll(Service service) {
        return CollectionsApi.getCollections(service).m(json -> {
            entries.put("collections_cache", json);
            times.put("collections_cache", System.currentTimeMillis());
        });
    }

    public jn.u_2<JsonElement> getCollections(Service service) {
        if (isCached("collections_cache", 0L) && !app.model.NetworkUtils.isOnline()) {
            return jn.u_2.s(entries.get("collections_cache"));
        }
        return CollectionsApi.getCollections(service).m(json -> {
            entries.put("collections_cache", json);
            times.put("collections_cache", System.currentTimeMillis());
        });
    }
}
