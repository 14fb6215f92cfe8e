package holder;

/**
 * In-app purchases of the app: the billing connection that the dependency graph provides.
 */
public final class BillingManager extends billing.BillingManager {
}
