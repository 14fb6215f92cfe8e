package repository;

import com.evsanor.pressreader.android.core.Service;

import java.util.HashMap;

import app.catalog3.SubscriptionStatusLoader;
import app.model.Resource;
import app.model.SubscriptionInfo;

/**
 * The subscription of each service, loaded once per service and kept as a resource. The graphs
 * build it under the names their call sites give it: HttpClient, ContentSettings and BooksStore.
 */
public class SubscriptionRepository {
    public final HashMap<Service, ho.a_2<Resource<SubscriptionInfo>>> subscriptions = new HashMap<>();
    public final mn.a_2 disposables = new mn.a_2();

    /** The service's subscription state; the first call starts its load. */
    public synchronized jn.o_2<Resource<SubscriptionInfo>> observe(Service service) {
        ho.a_2<Resource<SubscriptionInfo>> subject = subscriptions.get(service);
        if (subject == null) {
            subject = ho.a_2.r(new Resource.Idle<>(null, 3));
            subscriptions.put(service, subject);
            ho.a_2<Resource<SubscriptionInfo>> target = subject;
            disposables.b(SubscriptionStatusLoader.loadStatusAsync(service).C(
                    new subscriptions.ResultConsumer(this, service, target),
                    error -> target.c(new Resource.Error<>(String.valueOf(error.getMessage()), true))));
        }
        return subject;
    }
}
