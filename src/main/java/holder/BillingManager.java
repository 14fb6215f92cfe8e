package holder;

/**
 * In-app purchases of the app.
 */
public final class BillingManager {
}
