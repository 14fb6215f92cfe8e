package com.evsanor.pressreader.android.core.net;

import com.evsanor.pressreader.android.core.Service;
import com.google.gson.JsonElement;

/**
 * A REST request on the service's API: execute() posts when the request has a body and gets
 * otherwise.
 */
public class ApiRequest extends RestRequest {

    public ApiRequest(Service service, String path) {
        super(service, path);
    }

    public void setJsonBody(JsonElement json) {
        setBody(json);
    }

    @Override
    public jn.u_2<JsonElement> execute() {
        return body != null ? post() : super.execute();
    }
}
