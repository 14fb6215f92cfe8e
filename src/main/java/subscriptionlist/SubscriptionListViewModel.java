package subscriptionlist;

import androidx.lifecycle.ViewModel;

import java.util.List;

import app.model.Resource;
import app.model.ResourceManager;
import model.SubscriptionRecord;

/**
 * Holds the auto-delivery subscriptions of the list screen.
 */
public class SubscriptionListViewModel extends ViewModel {
    public final ResourceManager resources;
    public final androidx.lifecycle.g0_2<Resource<List<SubscriptionRecord>>> subscriptions = new androidx.lifecycle.g0_2<>();

    public SubscriptionListViewModel(ResourceManager resources) {
        this.resources = resources;
    }
}
