/*
 * Builds REST requests about page sets for a service. They read one page set, send a new
 * collections list for it, create one from chosen pages of an issue, and get its direct link. A
 * last method fetches the collections for many page sets at once.
 */
package app.catalog3;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.net.RestRequest;
import com.evsanor.pressreader.android.core.analytics.customprofiles.ResponseMapper;
import app.dispatch.SwitchCallback;
import app.util.JsonUtils;
import app.model.PageSetCollection;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

public final class PageSetApi {

    public static jn.u_2<JsonElement> getPageSet(Service service, String pageSetId) {
        // The id goes into the path through String.format without encoding.
        return new RestRequest(service, String.format("v1/pagesets/%s", new Object[]{pageSetId})).get();
    }

    public static jn.u_2<JsonElement> postCollections(String collectionId, Service service, JsonObject collectionsJsonObject) {
        RestRequest request = new RestRequest(service, String.format("v1/pagesets/%s/collections/", new Object[]{collectionId}));
        // The given object is serialized unchanged and sent with put(); an object built by
        // CollectionsApi.buildCollectionsBody has this shape.
        request.body = collectionsJsonObject.toString();
        return request.put();
    }

    public static jn.u_2<String> postIssueSelection(Service service, String issueId, Set<Integer> pages) {
        RestRequest request = new RestRequest(service, "v1/pagesets/");
        // The body is {'issue': issueId, 'pages': [...]}, and ResponseMapper.ID maps the response
        // to a String.
        JsonUtils.Builder builder = new JsonUtils.Builder();
        builder.object.addProperty("issue", issueId);
        builder.object.add("pages", JsonUtils.toJsonArray(pages));
        request.setBody(builder.object);
        return request.post().t(ResponseMapper.ID);
    }

    public static jn.u_2<JsonElement> getDirectLink(String pageSetId, Service service) {
        return new RestRequest(service, String.format("v1/pagesets/%s/directlink/", new Object[]{pageSetId})).get();
    }

    public static jn.u_2<HashMap<String, Set<PageSetCollection>>> getCollectionsForPageSets(Service service, Set<String> pageSetIds) {
        // An empty id set returns an empty map at once, without sending any request.
        if (pageSetIds.isEmpty()) {
            return jn.u_2.s(new HashMap<>());
        }
        // One GET is built per id, in the set's iteration order, and SwitchCallback is given the
        // same id set to combine the responses.
        Set requests = new LinkedHashSet<>(pageSetIds.size());
        for (String pageSetId : pageSetIds) {
            requests.add(new RestRequest(service, String.format("v1/pagesets/%s/collections/", new Object[]{pageSetId})).get());
        }
        SwitchCallback combiner = new SwitchCallback(pageSetIds, 2);
        return new xn.y_2<>(requests, combiner);
    }
}
