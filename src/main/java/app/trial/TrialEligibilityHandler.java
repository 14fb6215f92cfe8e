package app.trial;

import com.evsanor.pressreader.android.core.Service;

import java.util.HashMap;

/**
 * Keeps the promo code of the free trial each service offers the user; a service whose user is
 * not eligible keeps none.
 */
public final class TrialEligibilityHandler {
    public final HashMap<Service, String> promoCodes = new HashMap<>();

    /** Stores the service's promo code (null for none) and gives it back ("" for none). */
    public jn.u_2<String> resolve(Service service, String promoCode) {
        if (promoCode == null) {
            promoCodes.remove(service);
        } else {
            promoCodes.put(service, promoCode);
        }
        return jn.u_2.s(promoCode == null ? "" : promoCode);
    }
}
