package app.purchase;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.g0_2;

import app.model.Result;
import billing.BillingManager;

/**
 * Checks a Play purchase with the server and acknowledges it; purchaseResult carries the outcome.
 */
public class PurchaseViewModel extends ViewModel {
    public final g0_2<Result> purchaseResult = new g0_2<>();
    public final BillingManager billing;

    public PurchaseViewModel(BillingManager billing) {
        this.billing = billing;
    }
}
