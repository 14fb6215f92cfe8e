package subscriptions;

import androidx.lifecycle.ViewModel;

import java.util.Map;

/** The subscription plans screen: the plans offered and the store's prices for them. */
public final class SubscriptionPlansViewModel extends ViewModel {
    public final BillingState billingState = new BillingState();

    public BillingState getBillingState() {
        return billingState;
    }

    /** What the app store said about the plans' products: their details by product id. */
    public static final class BillingState {
        public Map skuDetails;

        public void setSkuDetails(Map skuDetails) {
            this.skuDetails = skuDetails;
        }
    }
}
