package billing;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import java.util.List;

/** Queries the subscriptions the Play account holds and emits them once. */
public final class PurchasesCallable implements jn.q<List<Purchase>> {
    public final BillingManager manager;

    public PurchasesCallable(BillingManager manager) {
        this.manager = manager;
    }

    @Override
    public void l(jn.p_2<List<Purchase>> emitter) {
        manager.getClient().queryPurchasesAsync(BillingClient.SkuType.SUBS, (result, purchases) -> {
            emitter.c(purchases);
            emitter.onComplete();
        });
    }
}
