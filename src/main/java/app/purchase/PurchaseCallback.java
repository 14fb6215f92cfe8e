package app.purchase;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

/**
 * Receives the store's answer to acknowledging a purchase; responseCode keeps it.
 */
public final class PurchaseCallback implements AcknowledgePurchaseResponseListener {
    public final PurchaseViewModel viewModel;
    public final Purchase purchase;
    public int responseCode = -1;

    public PurchaseCallback(PurchaseViewModel viewModel, Purchase purchase) {
        this.viewModel = viewModel;
        this.purchase = purchase;
    }

    @Override
    public void onAcknowledgePurchaseResponse(BillingResult result) {
        responseCode = result.getResponseCode();
    }
}
