package app.clientconfig;

import com.evsanor.pressreader.android.core.Service;

import java.util.HashMap;
import java.util.Map;

import app.catalog3.SubscriptionStatusLoader;
import app.model.Resource;
import app.model.ServiceLookup;
import app.model.SubscriptionInfo;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

/**
 * Keeps the subscription state of each service and fetches it from the service when asked.
 */
public class SubscriptionManager {
    public final ServiceLookup serviceProvider;
    public final Map<Service, Entry> entries = new HashMap<>();

    public SubscriptionManager(ServiceLookup serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    public synchronized Entry forService(Service service) {
        Entry entry = entries.get(service);
        if (entry == null) {
            entry = new Entry();
            entries.put(service, entry);
        }
        return entry;
    }

    /**
     * Marks the service's subscription as loading and loads its status in the background.
     */
    public void fetch(Service service) {
        Entry entry = forService(service);
        entry.set(new Resource.Loading<>());
        Single.fromCallable(() -> SubscriptionStatusLoader.loadStatus(service))
                .subscribeOn(Schedulers.io())
                .subscribe(info -> entry.set(new Resource.Loaded<>(info, false)),
                        error -> entry.set(new Resource.Error<>(error.getMessage(), true, null, false)));
    }

    /** The current subscription state of one service. */
    public static final class Entry {
        public volatile Resource<SubscriptionInfo> value;

        public void set(Resource<SubscriptionInfo> value) {
            this.value = value;
        }
    }
}
