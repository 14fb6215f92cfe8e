// Stands in for the app-store product query: the store has no products.
package wf;

import java.util.Collections;
import java.util.List;

/** Queries the store's products for the parameters; the store here has none. */
public class PurchaseQuery implements jn.x_2<Object> {
    public final BillingService billing;
    public final m3.l_2 params;
    public final List<?> inAppProducts;

    public PurchaseQuery(BillingService billing, m3.l_2 params, List<?> inAppProducts) {
        this.billing = billing;
        this.params = params;
        this.inAppProducts = inAppProducts;
    }

    @Override
    public void a(jn.v_2<Object> emitter) {
        emitter.onSuccess(Collections.emptyList());
    }
}
