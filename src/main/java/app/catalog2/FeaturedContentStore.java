/*
 * Keeps featured content and publication results as Resource values, together with the last known
 * user status. When status tracking is enabled in configuration, the constructor subscribes
 * statusListener, which resets both resources through clearCaches when the status changes.
 * resolveService picks the service used for status fetches according to sign-in state.
 */
package app.catalog2;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.publications.model.Document;
import com.evsanor.pressreader.android.publications.model.FeaturedContent;
import com.evsanor.pressreader.android.publications.model.FeaturedContentHotSpotResponse;

import java.util.List;

import app.model.Resource;
import network.JsonParser;
import com.squareup.moshi.JsonAdapter;
import app.core.ServiceLocator;
import status.UserStatus;
import sync.RequestLock;

public final class FeaturedContentStore {

    public static List<Document> cachedDocuments;

    public final mn.a_2 disposables = new mn.a_2();

    public final RequestLock requestLock = new RequestLock();

    public Resource<List<FeaturedContent.FeaturedContentPublication>> publications = new Resource.NotLoaded<>();

    public Resource<List<FeaturedContent>> featuredContent = new Resource.NotLoaded<>();

    public UserStatus status;

    public String query = "";

    /**
     * Moshi adapter for hot-spot responses, built once per store.
     */
    public final JsonAdapter<FeaturedContentHotSpotResponse> hotSpotResponseType = JsonParser.INSTANCE.adapter(FeaturedContentHotSpotResponse.class);

    /**
     * Field initialisers run before the constructor body, so the subscription made there never
     * receives a null listener.
     */
    public final StatusChangeListener statusListener = new StatusChangeListener(this);

    public FeaturedContentStore() {
        if (ServiceLocator.getInstance().getConfiguration().settings.statusTrackingEnabled) {
            this.disposables.b(ServiceLocator.getInstance().getStatusManager().subscribe(this.statusListener));
        }
    }

    public final Service resolveService() {
        return ServiceLocator.getInstance().getUserState().isSignedIn()
                ? lo.q.G1(ServiceLocator.getInstance().getServiceManager().getActiveServices())
                : android.support.v4.media.b_2.c();
    }

    /**
     * Resets only the two resources to NotLoaded; status, query and cachedDocuments keep their
     * values.
     */
    public final void clearCaches() {
        this.publications = new Resource.NotLoaded<>();
        this.featuredContent = new Resource.NotLoaded<>();
    }
}
