package premium;

/** The store product that gives premium access. */
public final class PremiumProductInfo {
    public final String productId;

    public PremiumProductInfo(String productId) {
        this.productId = productId;
    }
}
