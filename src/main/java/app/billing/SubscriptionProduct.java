package app.billing;

/** A subscription on offer; a behaviour profile name, when set, is fetched before purchasing. */
public final class SubscriptionProduct {
    public final String sku;
    public final String associatedSubscriptionBehaviourProfileName;

    public SubscriptionProduct(String sku, String associatedSubscriptionBehaviourProfileName) {
        this.sku = sku;
        this.associatedSubscriptionBehaviourProfileName = associatedSubscriptionBehaviourProfileName;
    }
}
