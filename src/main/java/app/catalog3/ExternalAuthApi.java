/*
 * Posts an external sign-in token to the service's 'ExternalAuth/AuthorizeToken' endpoint as one
 * JSON body holding provider, token, linkToCurrentAccount and authType, and returns the result of
 * the post.
 */
package app.catalog3;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.net.RestRequest;

public final class ExternalAuthApi {

    public static jn.u_2<JsonElement> authorizeToken(Service service, String authProvider, String token, String authType, boolean linkToCurrentAccount) {
        JsonObject paramsObject = new JsonObject();
        paramsObject.addProperty("provider", authProvider);
        paramsObject.addProperty("token", token);
        // linkToCurrentAccount is sent as a JSON boolean, not as a string.
        paramsObject.addProperty("linkToCurrentAccount", Boolean.valueOf(linkToCurrentAccount));
        paramsObject.addProperty("authType", authType);
        RestRequest request = new RestRequest(service, "ExternalAuth/AuthorizeToken");
        // The body is set before post() so that the request carries it.
        request.body = paramsObject.toString();
        return request.post();
    }
}
