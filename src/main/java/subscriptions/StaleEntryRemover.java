/*
 * Action that, while the manager's currentService equals the captured service, drops every
 * UserBundle whose id equals excludedId from the list held in searchState and pushes
 * value.withData with the shortened list.
 */
package subscriptions;

import app.bundles.UserBundle;

import app.model.Resource;

import app.resource.ResourceUtils;

import com.evsanor.pressreader.android.core.Service;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Action;

import kotlin.jvm.internal.Intrinsics;

public final class StaleEntryRemover implements Action {
    public final Service service;
    public final BundleSubscriptionManager owner;
    public final int excludedId;

    public StaleEntryRemover(Service service, BundleSubscriptionManager owner, int excludedId) {
        this.service = service;
        this.owner = owner;
        this.excludedId = excludedId;
    }

    @Override
    public final void run() {
        Service service = this.service;
        BundleSubscriptionManager owner = this.owner;
        int excludedId = this.excludedId;
        Intrinsics.checkNotNullParameter(service, "$service");
        Intrinsics.checkNotNullParameter(owner, "this$0");
        if (Intrinsics.areEqual(service, owner.currentService)) {
            Iterable entries = (List) ResourceUtils.getData(owner.searchState.s());
            ArrayList list;
            if (entries != null) {
                list = new ArrayList<>();
                for (Object object : entries) {
                    boolean match = false;
                    // Entries with any other id are kept in order, so ids 3, 7, 3 with excludedId
                    // 3 leave just 7.
                    if (((UserBundle) object).id != excludedId) {
                        match = true;
                    }
                    if (match) {
                        list.add(object);
                    }
                }
            } else {
                list = null;
            }
            Resource<List<UserBundle>> value = owner.searchState.s();
            // When the state holds no list, the null list is pushed through withData, and a null
            // state pushes nothing.
            if (value != null) {
                owner.searchState.c(value.withData(list));
            }
        }
    }
}
