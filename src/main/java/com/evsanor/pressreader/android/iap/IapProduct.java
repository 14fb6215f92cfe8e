package com.evsanor.pressreader.android.iap;

import java.util.Date;

/**
 * A product that can be bought in the app store.
 */
public class IapProduct {
    public final String productName;
    public final String productId;
    public final boolean isSubscription;
    public final boolean nonConsumable;
    public final boolean isRenewable;
    public final String backIssues;
    public final String internalBundleId;
    public Date availableFrom;
    /** For a catalog bundle offered as a product: its description, price, type and period. */
    public String description;
    public String price;
    public boolean subscribeRequired;
    public String type;
    public String period;

    public IapProduct(String productName, String productId, boolean isSubscription, boolean nonConsumable,
            boolean isRenewable, String backIssues, String internalBundleId) {
        this.productName = productName;
        this.productId = productId;
        this.isSubscription = isSubscription;
        this.nonConsumable = nonConsumable;
        this.isRenewable = isRenewable;
        this.backIssues = backIssues;
        this.internalBundleId = internalBundleId;
    }

    /** A catalog bundle offered in the subscription options. */
    public IapProduct(String productName, String description, String price, boolean isSubscription,
            boolean subscribeRequired, String type, String period) {
        this(productName, null, isSubscription, false, false, null, null);
        this.description = description;
        this.price = price;
        this.subscribeRequired = subscribeRequired;
        this.type = type;
        this.period = period;
    }
}
