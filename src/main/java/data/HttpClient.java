package data;

import android.content.Context;

import app.model.ServiceLookup;

/**
 * The app's HTTP client for the active service.
 */
public final class HttpClient extends repository.SubscriptionRepository {
    public final Context context;
    public final ServiceLookup serviceLookup;

    public HttpClient(Context context, ServiceLookup serviceLookup) {
        this.context = context;
        this.serviceLookup = serviceLookup;
    }
}
