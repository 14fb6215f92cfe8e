package app.content;

import android.content.Context;
import app.model.ServiceLookup;

/**
 * The content settings of the app context for the services that the lookup holds.
 */
public final class ContentSettings extends repository.SubscriptionRepository {
    public final Context context;
    public final ServiceLookup serviceLookup;

    public ContentSettings(Context context, ServiceLookup serviceLookup) {
        this.context = context;
        this.serviceLookup = serviceLookup;
    }
}
