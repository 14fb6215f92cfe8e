package app.remote;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.net.RestRequest;

/**
 * The user's collections on the service.
 */
public final class RemoteCollections {
    /** Deletes the collection with the server id; waits for the reply. */
    public static void delete(Service service, Long serverId) {
        new RestRequest(service, String.format("collections/%s/", serverId)).delete().f();
    }
}
