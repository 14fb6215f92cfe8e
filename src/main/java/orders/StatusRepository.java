package orders;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.net.RestRequest;
import com.google.gson.JsonElement;

import io.reactivex.Single;

/** Loads the order status that a service status asks to sync; payload is the request path it names. */
public final class StatusRepository {
    public Single<JsonElement> load(Service service, String payload) {
        return new RestRequest(service, payload).get();
    }
}
