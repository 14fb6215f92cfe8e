/*
 * Consumer for two bundle responses of a BundleSubscriptionManager, chosen by mode: mode 0 narrows
 * a (SubscriptionInfo, bundle list) response to the bundles the subscription lists and publishes
 * it to secondaryBundlesState, and any other mode passes the response straight to
 * bundlePairsState. Both publish only while the manager's currentService equals the service
 * captured at creation; results for any other service are dropped.
 */
package subscriptions;

import app.model.Resource;
import app.model.SubscriptionInfo;

import app.resource.ResourceUtils;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.catalog.bundles.Bundle;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import ko.Pair;

import kotlin.collections.EmptyList;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class ResultHandler implements Consumer {
    public final int mode;
    public final BundleSubscriptionManager owner;
    public final Service service;

    public ResultHandler(BundleSubscriptionManager owner, Service service, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.service = service;
    }

    @Override
    public final void accept(Object object) {
        switch (mode) {
            case 0:
                {
                    BundleSubscriptionManager owner = this.owner;
                    Service service = this.service;
                    Resource response = (Resource) object;
                    Intrinsics.checkNotNullParameter(owner, "this$0");
                    Intrinsics.checkNotNullParameter(service, "$service");
                    // Starts as an empty list, so a failed response, a missing pair, a null or
                    // inactive subscription, or a null bundle list still publishes, but with empty
                    // data.
                    Object collection = EmptyList.INSTANCE;
                    Pair data = (Pair) response.getData();
                    Iterable bundles = null;
                    SubscriptionInfo subscriptionInfo;
                    if (data != null) {
                        subscriptionInfo = (SubscriptionInfo) data.first;
                    } else {
                        subscriptionInfo = null;
                    }
                    Pair data2 = (Pair) response.getData();
                    if (data2 != null) {
                        bundles = (List) data2.second;
                    }
                    if (ResourceUtils.isSuccess(response) && subscriptionInfo != null && subscriptionInfo.isActive() && bundles != null) {
                        // Keep only the bundles listed in the active subscription.
                        ArrayList list = new ArrayList<>();
                        collection = list;
                        // Keeps a bundle when any subscription entry has an equal bundleId and
                        // keeps the response's order; with entry ids 5 and 9 and bundles 5, 7 and
                        // 9, bundles 5 and 9 remain.
                        for (Object item : bundles) {
                            Bundle bundle = (Bundle) item;
                            List entries = subscriptionInfo.entries;
                            boolean match = false;
                            if (!(entries instanceof Collection) || !entries.isEmpty()) {
                                Iterator iterator = entries.iterator();
                                while (iterator.hasNext()) {
                                    if (Intrinsics.areEqual(((BundleEntry) iterator.next()).bundleId, bundle.bundleId)) {
                                        match = true;
                                        break;
                                    }
                                }
                            }
                            if (match) {
                                list.add(item);
                            }
                        }
                    }
                    // The service check comes after filtering, so the filtering work is done even
                    // when the result is then discarded.
                    if (Intrinsics.areEqual(owner.currentService, service)) {
                        owner.secondaryBundlesState.c(response.withData(collection));
                    }
                    return;
                }
            default:
                {
                    BundleSubscriptionManager owner = this.owner;
                    Service service = this.service;
                    Resource response = (Resource) object;
                    Intrinsics.checkNotNullParameter(owner, "this$0");
                    Intrinsics.checkNotNullParameter(service, "$service");
                    if (Intrinsics.areEqual(owner.currentService, service)) {
                        owner.bundlePairsState.c(response);
                    }
                    return;
                }
        }
    }
}
