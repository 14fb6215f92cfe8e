package home;

import subscriptions.BundleSubscriptionManager;

/**
 * An event listener chosen by kind: 13 has a BundleSubscriptionManager load its bundles and
 * products again (on RefreshEvent).
 */
public final class EventHandler implements nn.e {
    public final Object target;
    public final int kind;

    public EventHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void accept(Object event) {
        ((BundleSubscriptionManager) this.target).refresh();
    }
}
