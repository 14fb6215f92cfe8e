package com.evsanor.pressreader.android.core.purchase;

/**
 * A product of the service's bundles: an issue or subscription sold inside the app.
 */
public class BundleProduct {
    public final int id;
    public final String name;
    public final boolean isSubscription;
    public final boolean nonConsumable;
    public final boolean isRenewable;
    public final String price;
    public final IssueDateLimit issueDateLimit;

    public BundleProduct(int id, String name, boolean isSubscription, boolean nonConsumable, boolean isRenewable, String price, IssueDateLimit issueDateLimit) {
        this.id = id;
        this.name = name;
        this.isSubscription = isSubscription;
        this.nonConsumable = nonConsumable;
        this.isRenewable = isRenewable;
        this.price = price;
        this.issueDateLimit = issueDateLimit;
    }

    /**
     * How far back the product reaches: a count and its unit ("day", "month", ...).
     */
    public static final class IssueDateLimit {
        public final int value;
        public final String type;

        public IssueDateLimit(int value, String type) {
            this.value = value;
            this.type = type;
        }
    }
}
