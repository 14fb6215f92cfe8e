package subscription;

import androidx.activity.g_2;
import app.catalog3.ServiceRequest;
import com.appboy.h_2;
import com.evsanor.pressreader.android.core.Service;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import app.util.JsonUtils;
import model.SubscriptionRecord;
import app.ui.DialogUtils;

/**
 * Sync task - type 0 syncs the subscriptions of every service through
 * SubscriptionRepository, any other type returns an "ok" JSON object.
 */
public final class SyncTask implements Callable {
    /**
     * Shared instances: syncTask syncs, okTask returns the "ok" object.
     */
    public static final SyncTask syncTask;
    public static final SyncTask okTask;
    static {
        syncTask = new SyncTask(0);
        okTask = new SyncTask(1);
    }

    public final int type;


    public SyncTask(int type_) {
        this.type = type_;
    }
    /**
     * @return list of synced subscriptions for type 0, otherwise a JSON object
     */
    @Override
    public final Object call() {
        switch (this.type) {
            case 0: {
                // The same event is posted at the start of deleteAndSync.
                DialogUtils.getDispatcher().post(h_2.d);
                // Snapshot taken before any change, so updateSubscriptionState can compare it with
                // the result.
                List<SubscriptionRecord> before = SubscriptionRepository.queryAll();

                // Now for each services in ServiceLookup, we would like to retrieve
                // subscriptions from server:
                for (Service service : SubscriptionRepository.serviceLookup.getServices()) {
                    // A failing service is logged and the loop moves on. Its stored rows stay,
                    // because they are removed only after sendRequest returns.
                    try {
                        ArrayList<SubscriptionRecord> fetched = new ArrayList<SubscriptionRecord>();
                        ServiceRequest serviceRequest = new ServiceRequest("get-subscriptions", false);
                        serviceRequest.extraAuthXml = "<subscription-type>All</subscription-type>";

                        // Each <subscription> element of the response is collected into fetched
                        serviceRequest.responseElement.getChild("subscription").setStartElementListener(
                                new RegistrationEvent(service, fetched, 0));
                        serviceRequest.sendRequest(service, null, 3000, 30000);

                        // The stored records of this service are replaced by the fetched ones
                        SubscriptionRepository.subscriptionDao.removeService(service);
                        // insertAll logs its own failures. A failed insert therefore leaves this
                        // service with no stored rows.
                        SubscriptionRepository.subscriptionDao.insertAll(fetched);
                    } catch (Exception e) {
                        ot.a_2.a_3 logger = ot.a_2.a;
                        logger.o("AutoDelivery");
                        logger.d(e);
                    }
                }

                // Now we operate from DB
                List<SubscriptionRecord> after = SubscriptionRepository.queryAll();
                // The lists come from the database, so services that failed to sync still
                // contribute their old rows.
                SubscriptionRepository.updateSubscriptionState(before, after);
                DialogUtils.getDispatcher().post(new g_2(after, 7));
                return after;
            }
            // Any type other than 0.
            default: {
                JsonUtils.Builder jsonBuilder = new JsonUtils.Builder();
                jsonBuilder.object.addProperty("ok", Boolean.valueOf(true));
                return jsonBuilder.object;
            }
        }
    }
}
