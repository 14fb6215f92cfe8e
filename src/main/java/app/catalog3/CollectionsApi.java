/*
 * Builds REST requests about collections for a service: the collections of an article, all
 * collections, and one user's collections. It also builds the JSON body that lists collection ids.
 * Each request method attaches a callback, transformer, parser or mapper to the request's result
 * and returns it.
 */
package app.catalog3;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.net.RestRequest;
import com.evsanor.pressreader.android.core.analytics.customprofiles.ResponseMapper;
import app.articles.ArticleCallback;
import app.catalog.ResponseTransformer;
import app.data.ResponseParsers;

import java.net.URLEncoder;
import java.util.Iterator;
import java.util.Set;

public final class CollectionsApi {

    public static jn.b_2 getArticleCollections(Service service, String articleId) {
        // The article id goes into the path through String.format without URL encoding. The result
        // of delete() is combined with an ArticleCallback for the same id, with kind 2.
        return jn.b_2.o(new RestRequest(service, String.format("v1/articles/%s/collections/", new Object[]{articleId})).delete())
                .j(new ArticleCallback(articleId, 2));
    }

    public static jn.u_2<JsonElement> getCollections(Service service) {
        return new RestRequest(service, "collections/").get().t(ResponseTransformer.EXTRACT_ITEMS)
                .w(ResultMapper.EMPTY_ARRAY_ON_ERROR);
    }

    public static jn.u_2 getUserCollections(Service service, String userId) {
        // The user id is URL-encoded before it becomes a path segment, so an id holding '/' or a
        // space stays within one segment of 'user/<id>/collections'.
        RestRequest request = new RestRequest(service,
                android.support.v4.media.b_2.h("user/").append(URLEncoder.encode(userId)).append("/collections").toString());
        // Of the requests in this class, only this one is marked as signed.
        request.signed = true;
        jn.u_2 single = request.get();
        ResponseParsers parser = ResponseParsers.USER_COLLECTIONS;
        xn.q parsed = new xn.q<>(single, parser);
        ResponseMapper fallback = ResponseMapper.EMPTY_ARRAY_ON_ERROR;
        // The parsed result is wrapped with ResponseMapper.EMPTY_ARRAY_ON_ERROR and a null third
        // argument.
        return new xn.s_2<>(parsed, fallback, null);
    }

    public static JsonObject buildCollectionsBody(Set<String> set) {
        JsonObject jsonObject = new JsonObject();
        // Each id becomes an object with one 'id' property, in set iteration order. For example,
        // the set {a, b} gives {'collections':[{'id':'a'},{'id':'b'}]}. An empty set still yields
        // a 'collections' key holding an empty array.
        if (set.size() > 0) {
            JsonArray jsonArray = new JsonArray();
            Iterator<String> it = set.iterator();
            while (it.hasNext()) {
                JsonObject jsonObject2 = new JsonObject();
                jsonObject2.addProperty("id", it.next());
                jsonArray.add(jsonObject2);
            }
            jsonObject.add("collections", jsonArray);
        } else {
            jsonObject.add("collections", new JsonArray());
        }
        return jsonObject;
    }
}
