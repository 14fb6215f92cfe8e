// Stands in for the app-store billing service: it answers unpaid.
package wf;

import java.util.List;

/** The app store's billing. No purchase can be made here: every product answers unpaid. */
public class BillingService {
    public jn.Single<Boolean> isPurchased(List<String> productIds) {
        return jn.u_2.s(false);
    }
}
