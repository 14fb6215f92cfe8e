package el;

import androidx.lifecycle.ViewModel;

import app.model.SubscriptionDetails;
import wf.BillingService;

/** Decides whether an issue may be opened and shows the subscription for it. */
public abstract class IssueAccessViewModel extends ViewModel {
    public final Model model = new Model();
    public final Config config = new Config();
    public BillingService billingService;

    public abstract void updateSubscription();

    public abstract void updateView();

    public static class Model {
        public final Purchase purchase = new Purchase();
    }

    public static class Config {
        public final Billing billing = new Billing();
    }

    /** Whether purchases are made outside the app. */
    public static class Billing {
        public boolean isExternal;
    }

    public static class Purchase {
        public SubscriptionDetails subscription;
    }
}
