package callbacks;

import billing.BillingManager;
import com.android.billingclient.api.Purchase;
import io.reactivex.functions.Consumer;
import java.util.List;

/** Shared consumer of results; kind selects which body runs, target is the captured receiver. */
public final class DispatchingCallback implements Consumer<Object> {
    public final Object target;
    public final int kind;

    public DispatchingCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void accept(Object value) {
        switch (kind) {
            case 22:
                // The purchases the account holds become the manager's current purchases.
                ((BillingManager) target).purchases.c((List<Purchase>) value);
                break;
            default:
                break;
        }
    }
}
