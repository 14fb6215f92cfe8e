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
}
