package products;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.List;
import java.util.Map;

/**
 * Puts each product the store found into the map, keyed by its id, and emits the map.
 */
public final class ProductResult implements SkuDetailsResponseListener {
    public final jn.v_2<Map<String, Object>> emitter;
    public final Map<String, Object> products;

    public ProductResult(jn.v_2<Map<String, Object>> emitter, Map<String, Object> products) {
        this.emitter = emitter;
        this.products = products;
    }

    @Override
    public void onSkuDetailsResponse(BillingResult result, List<SkuDetails> details) {
        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK && details != null) {
            for (SkuDetails detail : details) {
                products.put(detail.getSku(), detail);
            }
        }
        emitter.a(products);
    }
}
