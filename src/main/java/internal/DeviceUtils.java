package internal;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.catalog.MastheadInfo;
import com.evsanor.pressreader.android.core.net.RestRequest;
import com.google.gson.Gson;

/** Loads for the publication screen. */
public final class DeviceUtils {
    private DeviceUtils() {
    }

    /** The masthead of the publication's latest issue on the service. */
    public static jn.u_2<MastheadInfo> loadLatestIssue(Service service, String cid) {
        RestRequest request = new RestRequest(service, "catalog/masthead");
        request.addParam("cid", cid);
        return request.get().t(json -> new Gson().fromJson(json, MastheadInfo.class));
    }
}
