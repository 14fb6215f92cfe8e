/*
 * A Function whose kind selects one of three mappings tied to a service. Kind 0 maps a newspaper
 * to a wrapper around a lookup for its cid. Kind 1 maps client configuration JSON to a
 * ClientConfig. Any other kind maps a JSON element with an 'issue' field to that issue's info
 * request.
 */
package app.catalog3;

import app.viewer.CallbackAdapter;
import com.google.gson.JsonElement;
import com.evsanor.pressreader.android.core.Service;
import app.catalog.Newspaper;
import app.util.JsonUtils;
import app.model.ClientConfig;
import app.model.IssueIdMapper;

import java.util.Objects;

public final class NewspaperFunction implements io.reactivex.functions.Function {
    public final int kind;
    public final Service service;

    public NewspaperFunction(Service service, int i) {
        this.kind = i;
        this.service = service;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0: {
                Service service = this.service;
                Newspaper newspaper = (Newspaper) obj;
                String cid = newspaper.cid;
                // The xo.d0.q lookup for the newspaper's cid is mapped with IssueIdMapper, then
                // paired with a CallbackAdapter for the same newspaper.
                jn.o_2 callback = xo.d0.q(service, cid).x(new IssueIdMapper(0)).F();
                CallbackAdapter adapter = new CallbackAdapter(newspaper, 1);
                // requireNonNull throws NullPointerException before the wrapper is built if the
                // chain gave null.
                Objects.requireNonNull(callback);
                return new wn.w_2<>(callback, adapter);
            }
            case 1: {
                Service service2 = this.service;
                JsonElement jsonElement = (JsonElement) obj;
                ClientConfig config = new ClientConfig();
                // Each JsonUtils lookup takes a path and a default, so a missing key gives 0 or an
                // empty string.
                config.pageViewDebounceTimeout = JsonUtils.getInt(jsonElement, "config.analytics.PageViewDebounceTimeout", 0);
                config.imageServerUrl = JsonUtils.getString(jsonElement, "config.imageServer.download.url", "");
                config.imageServerUrl = JsonUtils.getString(jsonElement, "config.imageServer.download.url", "");
                // radioUrl joins baseUrl, the lowercased providerId and a trailing slash. For
                // example, baseUrl 'r/' and providerId 'ABC' give 'r/abc/'. With both keys missing
                // the result is '/'.
                config.radioUrl = JsonUtils.getString(jsonElement, "config.radio.baseUrl", "")
                        + JsonUtils.getString(jsonElement, "config.radio.providerId", "").toLowerCase() + "/";
                // serviceKey records which service the configuration was built for.
                config.serviceKey = service2.getKey();
                return config;
            }
            default: {
                Service service = this.service;
                JsonElement jsonElement = (JsonElement) obj;
                // Throws if the element is not an object or has no 'issue' member.
                return IssueApi.getIssueInfo(service, jsonElement.getAsJsonObject().get("issue").getAsString());
            }
        }
    }
}
