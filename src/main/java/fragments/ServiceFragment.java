package fragments;

import androidx.fragment.app.Fragment;

import model.SubscriptionRecord;
import subscription.SubscriptionRepository;

/** A screen of one service; it removes the service's subscriptions when the user confirms. */
public class ServiceFragment extends Fragment {

    public boolean deleteSubscription(SubscriptionRecord subscription) {
        return SubscriptionRepository.deleteSubscription(subscription, true, false);
    }
}
