package subscriptions;

/** A bundle that a subscription includes: the catalog bundle's id. */
public final class SubscriptionBundle {
    public String bundleId;
}
