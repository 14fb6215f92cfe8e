package app.profile;

import android.text.TextUtils;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.net.RestRequest;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;

/**
 * Promotions by promo code, read from the service's server.
 */
public class PromoRepository {
    /** The promotion of the code; JSON null when there is no code. */
    public jn.u_2<JsonElement> getPromo(Service service, String promoCode) {
        if (TextUtils.isEmpty(promoCode)) {
            return jn.u_2.s(JsonNull.INSTANCE);
        }
        return new RestRequest(service, String.format("v1/promos/%s", promoCode)).get();
    }
}
