package subscription;

import java.util.HashMap;

import app.catalog3.SubscriptionStatusLoader;
import app.model.Resource;
import app.model.SubscriptionInfo;

import com.evsanor.pressreader.android.core.Service;

import resources.ResourceUtils;

/** The subscription status (entitlements) of each service, loaded once and then kept. */
public class SubscriptionSource {
    public final mn.a_2 disposables = new mn.a_2();
    public final HashMap<Service, ho.a_2<Resource<SubscriptionInfo>>> subjects = new HashMap<>();

    public ho.a_2<Resource<SubscriptionInfo>> getEntitlements(Service service) {
        ho.a_2<Resource<SubscriptionInfo>> subject = subjects.get(service);
        if (subject == null) {
            subject = ho.a_2.r(new Resource.None<>());
            subjects.put(service, subject);
        }
        if (ResourceUtils.shouldLoad(subject.s())) {
            ho.a_2<Resource<SubscriptionInfo>> target = subject;
            target.c(new Resource.Loading<>());
            disposables.b(SubscriptionStatusLoader.loadStatusAsync(service).C(
                    info -> target.c(new Resource.Success<>(info, false)),
                    error -> target.c(new Resource.Error<>(error.getMessage(), true, null, false))));
        }
        return subject;
    }
}
