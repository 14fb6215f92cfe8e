// Stands in for the billing library's BillingClient under its obfuscated name: d is isReady, e
// queries product details. No app store is here: the client is never ready and finds no products.
package m3;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.Collections;

public class c_2 {
    public boolean d() {
        return false;
    }

    public void e(k_2 params, SkuDetailsResponseListener listener) {
        listener.onSkuDetailsResponse(BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.BILLING_UNAVAILABLE).build(), Collections.emptyList());
    }
}
