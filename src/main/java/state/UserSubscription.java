package state;

/** The subscription of the user; sku is null when none is known. */
public final class UserSubscription {
    public final String sku;

    public UserSubscription(String sku) {
        this.sku = sku;
    }
}
