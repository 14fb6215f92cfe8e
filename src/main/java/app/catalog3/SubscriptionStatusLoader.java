/*
 * Fetches the account's subscription status in both blocking and deferred forms. loadStatus
 * attaches XML listeners for account-status and bundle elements to a get-subscription-status
 * request and sends it. On success it stores the result on the service and posts a
 * SubscriptionStatusEvent. loadStatusAsync wraps that same call in ServiceCallable kind 0 and
 * passes go.a_2.c to E. checkSubscribed turns the status from createStatusObservable into a
 * Boolean through hasActiveSubscription.
 */
package app.catalog3;

import bus.EventBus;
import app.parsing.BundleElementListener;
import app.model.SubscriptionInfo;
import app.subscription.SubscriptionStatusEvent;
import account.ResultRouter;
import app.activation.AttributeReader;

import com.google.gson.annotations.Expose;
import com.evsanor.pressreader.android.core.Service;

import java.util.Objects;

public final class SubscriptionStatusLoader {

    public static jn.u_2<SubscriptionInfo> loadStatusAsync(Service service) {
        return jn.u_2.r(new ServiceCallable(service, 0))
                .E(go.a_2.c);
    }

    public static SubscriptionInfo loadStatus(Service service) {
        final SubscriptionInfo res = new SubscriptionInfo();
        ServiceRequest serviceRequest = new ServiceRequest("get-subscription-status", false);
        try {
            // Both listeners must be attached before sendRequest is called, and both write into
            // res.
            serviceRequest.responseElement.getChild("account-status").setStartElementListener(new AttributeReader(res, 3));
            serviceRequest.responseElement.getChild("bundles").getChild("bundle").setStartElementListener(new BundleElementListener(res, 2));
            serviceRequest.sendRequest(service, null, 3000, 30000);
            // The service and event subscribers are updated only after a successful send. On any
            // failure neither changes, the error goes to ot.a_2.a, and the method returns null, so
            // callers must handle null.
            service.subscriptionInfo = res;
            EventBus.INSTANCE.post(new SubscriptionStatusEvent(service, res));
        } catch (Throwable ex) {
            ot.a_2.a(ex);
            return null;
        }
        return res;
    }

    public static final class ExternalIdPayload {
        @Expose
        public String provider;
        @Expose
        public String externalId;
    }

    public static jn.u_2<Boolean> checkSubscribed(Service service) {
        // Falls back to an empty status when no status is emitted; subscribed means an active subscription
        return new xn.q<>(
                new un.i_2<>(
                        new un.h_2<>(
                                createStatusObservable(service),
                                new un.d_2<>(new SubscriptionInfo())
                        )
                ),
                (io.reactivex.functions.Function<SubscriptionInfo, Boolean>) SubscriptionInfo::hasActiveSubscription
        );
    }

    /**
     * The status source is ResultRouter built with 8, paired with the scheduler go.a_2.c.
     * requireNonNull fails at once with "scheduler is null" if that field is unset.
     */
    public static io.reactivex.Maybe createStatusObservable(Service service) {
        un.c_2 source = new un.c_2<>(new ResultRouter(service, 8));
        io.reactivex.Scheduler scheduler = go.a_2.c;
        Objects.requireNonNull(scheduler, "scheduler is null");
        return new un.g_2<>(source, scheduler);
    }

    /** The service's subscription status, read now. */
    public static SubscriptionInfo load(Service service) {
        // Blocks exactly as loadStatus does and, like it, returns null on failure.
        return loadStatus(service);
    }
}
