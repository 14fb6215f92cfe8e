package subscriptions;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

import app.model.Resource;
import delivery.AutoDeliverySubscription;

/** The auto-delivered titles of one service, for the auto-delivery screen. */
public final class AutoDeliveryViewModel extends ViewModel {
    public final MutableLiveData<Resource<List<AutoDeliverySubscription>>> subscriptionsData = new MutableLiveData<>();
}
