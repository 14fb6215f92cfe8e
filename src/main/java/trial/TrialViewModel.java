package trial;

import androidx.lifecycle.ViewModel;
import billing.BillingManager;

/** Decides which trial offer to show; billing tells whether the user already owns the sku. */
public class TrialViewModel extends ViewModel {
    public final BillingManager billing;

    public TrialViewModel(BillingManager billing) {
        this.billing = billing;
    }
}
