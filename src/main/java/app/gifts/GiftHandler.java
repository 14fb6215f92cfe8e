package app.gifts;

import app.catalog3.GiftedAccessManager;
import app.catalog3.TaskCallable2;

import com.evsanor.pressreader.android.core.Service;

/**
 * Gives or takes back the account's gifted access to an issue once a gift is allocated.
 */
public final class GiftHandler {
    public final int kind;

    public GiftHandler(int kind) {
        this.kind = kind;
    }

    /**
     * Adds (add true) or removes the issue's gifted access on the service; fails with the
     * service's error text when it refuses.
     */
    public jn.b_2 handleGift(Service service, String issueKey, boolean add) {
        return new sn.k_2<>(jn.u_2.r(new TaskCallable2(new GiftedAccessManager.GiftAllocation(), add ? "add-issue" : "remove-issue", issueKey, 0))
                .t(result -> {
                    GiftedAccessManager.GiftAllocation allocation = (GiftedAccessManager.GiftAllocation) result;
                    if (allocation.error != null) {
                        throw new IllegalStateException(allocation.error);
                    }
                    return allocation;
                })
                .E(go.a_2.c));
    }
}
