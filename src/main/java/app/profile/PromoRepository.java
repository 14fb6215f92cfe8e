package app.profile;

import android.text.TextUtils;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.net.RestRequest;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Promotions by promo code, read from the service's server.
 */
public class PromoRepository {
    /** The promotions of the code; none when there is no code. */
    public jn.u_2<List<JsonObject>> getPromo(Service service, String promoCode) {
        if (TextUtils.isEmpty(promoCode)) {
            return jn.u_2.s(Collections.emptyList());
        }
        return new RestRequest(service, String.format("v1/promos/%s", promoCode)).get().t((JsonElement json) -> {
            List<JsonObject> promos = new ArrayList<>();
            for (JsonElement promo : json.getAsJsonArray()) {
                promos.add(promo.getAsJsonObject());
            }
            return promos;
        });
    }
}
