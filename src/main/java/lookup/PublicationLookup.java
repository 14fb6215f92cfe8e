package lookup;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.net.RestRequest;

import com.google.gson.JsonElement;

/**
 * Looks publications up by name.
 */
public final class PublicationLookup {
    private PublicationLookup() {
    }

    /** At most limit publications whose names match the query. */
    public static jn.u_2<JsonElement> find(String query, int limit) {
        Service service = android.support.v4.media.b_2.c();
        RestRequest request = new RestRequest(service, "v1/search/publications");
        request.addParam("q", query);
        request.addParam("limit", Integer.toString(limit));
        return request.get();
    }
}
