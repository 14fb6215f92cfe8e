package subscriptions;

/**
 * One entry of a subscription: the bundle it gives access to.
 */
public class BundleEntry {
    public String bundleId;
}
