package requests;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.net.RestRequest;

import io.reactivex.Completable;

/**
 * Calls to the service's REST API that answer nothing but success or failure.
 */
public final class ServiceCall {
    public final int kind;

    public ServiceCall(int kind) {
        this.kind = kind;
    }

    /** Adds the publication to the reader's favorites, or removes it. */
    public Completable setFavorite(Service service, String id, boolean favorite) {
        RestRequest request = new RestRequest(service, "v1/favorites/" + id);
        return (favorite ? request.put() : request.delete()).ignoreElement();
    }
}
