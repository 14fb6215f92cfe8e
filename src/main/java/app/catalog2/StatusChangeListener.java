/*
 * Reacts to status updates for FeaturedContentStore. When the status in the incoming pair differs
 * from the stored one, it saves the new status, empties the store's caches and posts
 * StatusChangedEvent. For an active status it also fetches the status again for the store's
 * resolved service and the status's account id.
 */
package app.catalog2;

import android.util.Pair;

import bus.EventBus;
import events.StatusChangedEvent;
import kotlin.jvm.internal.Intrinsics;
import observers.StatusSource;
import app.core.ServiceLocator;
import status.UserStatus;

public final class StatusChangeListener implements StatusSource.Listener {

    public final FeaturedContentStore owner;

    public StatusChangeListener(FeaturedContentStore featuredContentStore) {
        owner = featuredContentStore;
    }

    @Override
    public final void accept(Object o) {
        FeaturedContentStore owner = this.owner;
        Pair pair = (Pair) o;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        // Equal statuses are ignored, so repeated updates neither clear caches nor post events;
        // the first non-null status always differs from the initial null.
        if (!Intrinsics.areEqual(pair.first, owner.status)) {
            owner.status = (UserStatus) pair.first;
            owner.clearCaches();
            EventBus.INSTANCE.post(new StatusChangedEvent());
            if (((UserStatus) pair.first).isActive()) {
                Object first = pair.first;
                Intrinsics.checkNotNullExpressionValue(first, "status.first");
                UserStatus userStatus = (UserStatus) first;
                mn.a_2 composite = owner.disposables;
                // The fetch observer goes into the store's disposables, and its result is handed
                // to a handler built with the store.
                jn.u_2 single = ServiceLocator.getInstance().getStatusManager().fetchStatus(owner.resolveService(), userStatus.accountId).u(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
                androidx.fragment.app.u_2 onSuccess = new androidx.fragment.app.u_2(owner, 4);
                pn.a_2.l_2 onError = pn.a_2.e;
                rn.g_2 observer = new rn.g_2<>(onSuccess, onError);
                single.d(observer);
                composite.b(observer);
            }
        }
    }
}
