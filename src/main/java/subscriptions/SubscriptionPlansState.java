package subscriptions;

import android.util.SparseArray;

import java.util.List;

import premium.PremiumInfo;

/** Everything the subscription plans screen shows at once. */
public final class SubscriptionPlansState {
    public final List plans;
    public final SparseArray registrationFieldData;
    public final SubscriptionPlansViewModel.BillingState billingState;
    public final PremiumInfo premiumInfo;

    public SubscriptionPlansState(List plans, SparseArray registrationFieldData, SubscriptionPlansViewModel.BillingState billingState, PremiumInfo premiumInfo) {
        this.plans = plans;
        this.registrationFieldData = registrationFieldData;
        this.billingState = billingState;
        this.premiumInfo = premiumInfo;
    }
}
