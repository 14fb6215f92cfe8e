package mapping;

import com.android.billingclient.api.Purchase;
import io.reactivex.functions.Function;
import java.util.List;

/** Functions over purchase lists: OWNED is true when any purchase is held. */
public final class PurchaseMappers {
    public static final Function<List<Purchase>, Boolean> OWNED = purchases -> !purchases.isEmpty();

    private PurchaseMappers() {
    }
}
