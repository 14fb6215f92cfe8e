package billing;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;

import app.core.ServiceLocator;

/**
 * The app's Play Billing connection. The client is made on first use, with the app's context.
 */
public class BillingManager {
    public BillingClient client;
    /** True while a purchase is being consumed. */
    public final ho.a_2<Boolean> consuming = ho.a_2.r(Boolean.FALSE);
    /** The purchases the account holds, as the last query found them. */
    public final ho.a_2<java.util.List<Purchase>> purchases = ho.a_2.r(new java.util.ArrayList<>());

    public BillingClient getClient() {
        if (client == null) {
            client = BillingClient.newBuilder(ServiceLocator.getInstance().appContext)
                    // A finished purchase becomes one of the purchases the account holds.
                    .setListener((result, purchases) -> {
                        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                            new callbacks.DispatchingCallback(this, 22).accept(purchases);
                        }
                    })
                    .enablePendingPurchases()
                    .build();
        }
        return client;
    }

    /**
     * Consumes a bought item so it can be bought again; the callback runs once the store took it.
     * A failed consume is tried again.
     */
    public void consume(Purchase purchase, kotlin.jvm.functions.Function0 callback) {
        consuming.c(Boolean.TRUE);
        getClient().consumeAsync(ConsumeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build(),
                (result, token) -> new app.events.ActionHandler(purchase, this, callback).onConsumeResult(m3.f_2.of(result), token));
    }

    /** The subscriptions held among the given skus. */
    public jn.u_2<java.util.List<Purchase>> hasPurchases(java.util.List<String> skus) {
        return new xn.q<>(new wn.c_2<>(new PurchasesCallable(this)).firstOrError(), held -> {
            java.util.List<Purchase> owned = new java.util.ArrayList<>();
            for (Purchase purchase : held) {
                if (!java.util.Collections.disjoint(purchase.getSkus(), skus)) {
                    owned.add(purchase);
                }
            }
            return owned;
        });
    }

    /** Acknowledges a verified purchase, so the store keeps it. */
    public void acknowledge(Purchase purchase, AcknowledgePurchaseResponseListener listener) {
        getClient().acknowledgePurchase(AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build(), listener);
    }

    /** Opens the store's purchase flow for the product, once the store has found its details. */
    public void purchase(androidx.fragment.app.FragmentActivity activity, com.evsanor.pressreader.android.iap.IapProduct product) {
        String type = product.isSubscription ? BillingClient.SkuType.SUBS : BillingClient.SkuType.INAPP;
        getClient().querySkuDetailsAsync(com.android.billingclient.api.SkuDetailsParams.newBuilder()
                .setSkusList(java.util.Collections.singletonList(product.productId)).setType(type).build(), (result, details) -> {
            if (details != null && !details.isEmpty()) {
                getClient().launchBillingFlow(activity, com.android.billingclient.api.BillingFlowParams.newBuilder()
                        .setSkuDetails(details.get(0)).build());
            }
        });
    }
}
