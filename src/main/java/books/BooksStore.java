package books;

import android.content.Context;

import app.model.ServiceLookup;

/**
 * The books bought through the user's services, kept for the bundle subscriptions.
 */
public final class BooksStore extends repository.SubscriptionRepository {
    public final Context context;
    public final ServiceLookup serviceLookup;

    public BooksStore(Context context, ServiceLookup serviceLookup) {
        this.context = context;
        this.serviceLookup = serviceLookup;
    }
}
