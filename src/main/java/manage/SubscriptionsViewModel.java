package manage;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.g0_2;

import java.util.ArrayList;
import java.util.List;

import subscriptions.SubscriptionRecord;

/** The subscription records the manage screen lists. */
public class SubscriptionsViewModel extends ViewModel {
    public final g0_2<List<SubscriptionRecord>> records = new g0_2<>();

    /** Takes the record out of the list. */
    public void delete(SubscriptionRecord record) {
        List<SubscriptionRecord> list = records.d();
        if (list != null) {
            List<SubscriptionRecord> rest = new ArrayList<>(list);
            rest.remove(record);
            records.l(rest);
        }
    }
}
