/*
 * Wraps the home feed REST calls: fetching feed items, updating the feed token and reading a
 * preloaded feed. fetchItems and updateToken take their service from
 * android.support.v4.media.b_2.c() and return the request result as it comes. getPreloadedFeed
 * takes its service as an argument and waits for its own request. It keeps successful results in
 * ResultQueueHolder.queue, keyed by URL, with the check, fetch and store steps serialised by
 * CACHE_LOCK.
 */
package app.catalog3;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.net.RestRequest;

import java.util.Date;

public final class HomeFeedRequests {
    /**
     * Held across the whole lookup, fetch and store sequence. A second caller asking for the same
     * URL therefore waits and then finds the first caller's cached result.
     */
    public static final Object CACHE_LOCK = new Object();

    public static jn.u_2<JsonElement> fetchItems(int direction,
                                                 String token,
                                                 String injectArticleId,
                                                 int limit,
                                                 boolean include) {
        RestRequest request = new RestRequest(android.support.v4.media.b_2.c(), "v1/homefeed/items");
        request.addParam("direction", String.valueOf(direction));
        request.addParam("token", token);
        request.addParam("limit", String.valueOf(limit));
        request.addParam("include", Boolean.toString(include));
        request.addParam("injectArticleId", injectArticleId);
        request.addParam("articleFields", Integer.toString(3439));
        return request.get();
    }

    public static jn.b_2 updateToken(String token) {
        JsonObject obj = new JsonObject();
        obj.addProperty("token", token);

        RestRequest request = new RestRequest(android.support.v4.media.b_2.c(), "v1/homefeed/token");
        request.body = obj.toString();
        return new sn.k_2<>(request.put());
    }

    public static JsonElement getPreloadedFeed(boolean ignoreCache, Service service) {
        // A null or offline service returns null without touching the cache.
        if (service == null || service.offline) return null;

        JsonElement result = null;
        String url = null;
        RestRequest request = new RestRequest(service, "preload");

        // The cache key includes the request body when there is one
        if (request.body == null) {
            url = request.buildUrl();
        } else {
            url = request.buildUrl() + request.body.hashCode();
        }

        if (url != null) {
            synchronized (CACHE_LOCK) {
                // With ignoreCache true the lookup is skipped, but a new successful result still
                // overwrites the cached entry.
                if (!ignoreCache) {
                    result = (JsonElement) ResultQueueHolder.queue.get(url);
                }
                if (result == null) {
                    try {
                        // Any Throwable from the request goes to ot.a_2.a and leaves result null.
                        // A failed fetch is therefore never cached, and the method returns null.
                        result = (JsonElement) request.get().f();
                    } catch (Throwable e) {
                        ot.a_2.a(e);
                    }

                    // The expiry is stored as an absolute time: the current milliseconds plus
                    // 900000.
                    if (result != null) {
                        // Cached for 15 minutes
                        ResultQueueHolder.queue.put(url, new Date().getTime() + 15 * 60 * 1000, result);
                    }
                }
            }
        }

        return result;
    }
}
