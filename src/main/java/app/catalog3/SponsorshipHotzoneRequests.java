/*
 * Turns the sponsorship hotzone on or off by POSTing {"enabled": true or false} to
 * SponsorshipManager/SetHotzoneStatus, using the service from android.support.v4.media.b_2.c().
 * The POST result is returned wrapped in sn.k_2.
 */
package app.catalog3;

import com.google.gson.JsonObject;
import com.evsanor.pressreader.android.core.net.RestRequest;

public final class SponsorshipHotzoneRequests {
    public static jn.b_2 setHotzoneEnabled(boolean isEnabled) {
        JsonObject data = new JsonObject();
        data.addProperty("enabled", Boolean.valueOf(isEnabled));

        RestRequest request = new RestRequest(android.support.v4.media.b_2.c(), "SponsorshipManager/SetHotzoneStatus");
        request.body = data.toString();
        jn.u_2 response = request.post();
        return new sn.k_2<>(response);
    }
}
