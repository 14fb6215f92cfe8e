package app.subscription;

import app.model.SubscriptionInfo;

import com.evsanor.pressreader.android.core.Service;

/**
 * The service's subscription status was loaded.
 */
public final class SubscriptionStatusEvent {
    public final Service service;
    public final SubscriptionInfo subscriptionInfo;

    public SubscriptionStatusEvent(Service service, SubscriptionInfo subscriptionInfo) {
        this.service = service;
        this.subscriptionInfo = subscriptionInfo;
    }
}
