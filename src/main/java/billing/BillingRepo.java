package billing;

import java.util.ArrayList;
import java.util.List;

/**
 * The connection to the app store's billing: the client and the product lists it is asked about.
 */
public class BillingRepo {
    public final m3.c_2 billingClient;

    public BillingRepo(m3.c_2 billingClient) {
        this.billingClient = billingClient;
    }

    /** One product entry per id, all of the given type ("inapp" or "subs"). */
    public List<m3.k_2.b_2> buildProductList(List<String> productIds, String type) {
        List<m3.k_2.b_2> products = new ArrayList<>();
        for (String id : productIds) {
            products.add(new m3.k_2.b_2(id, type));
        }
        return products;
    }
}
