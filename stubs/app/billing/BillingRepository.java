// Stands in for the app-store billing repository (Google Play Billing product queries), which no
// service here answers: no product has details, so nothing can be bought.
package app.billing;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class BillingRepository {
    /** The store details of the products, by sku: none. */
    public jn.u_2<Map<String, m3.h_2>> getProductDetails(List<String> skus) {
        return jn.u_2.s(Collections.<String, m3.h_2>emptyMap());
    }
}
