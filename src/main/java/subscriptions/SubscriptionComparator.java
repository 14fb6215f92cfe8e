package subscriptions;

import java.util.Comparator;

import delivery.AutoDeliverySubscription;

/** Auto-delivered titles by title, ignoring case; titles missing come last. */
public final class SubscriptionComparator implements Comparator<AutoDeliverySubscription> {
    public static final SubscriptionComparator INSTANCE = new SubscriptionComparator();

    @Override
    public int compare(AutoDeliverySubscription a, AutoDeliverySubscription b) {
        if (a.title == null || b.title == null) {
            return a.title == b.title ? 0 : (a.title == null ? 1 : -1);
        }
        return a.title.compareToIgnoreCase(b.title);
    }
}
