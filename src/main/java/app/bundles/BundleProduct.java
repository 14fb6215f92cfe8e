package app.bundles;

/** A bundle the account subscribes to, as the account settings list it. */
public final class BundleProduct {
    public final String bundleId;
    public final String title;

    public BundleProduct(String bundleId, String title) {
        this.bundleId = bundleId;
        this.title = title;
    }
}
