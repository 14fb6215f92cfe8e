package updates;

import subscriptions.BundleSubscriptionManager;

/**
 * An event listener chosen by kind: 10 has a BundleSubscriptionManager reload the bundles whose
 * details are missing (on ChangeEvent).
 */
public final class StateCallback implements nn.e {
    public final Object target;
    public final int kind;

    public StateCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void accept(Object event) {
        ((BundleSubscriptionManager) this.target).reloadIfNeeded();
    }
}
