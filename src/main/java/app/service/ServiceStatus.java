package app.service;

import com.evsanor.pressreader.android.core.Service;

import java.util.HashMap;
import java.util.Map;

/**
 * The sync state of one service, kept by service name for the life of the process.
 */
public final class ServiceStatus {
    private static final Map<String, ServiceStatus> statuses = new HashMap<>();

    /** Whether a sync of the service's data is waiting to run. */
    public boolean pendingSync;

    /** The service's status; with create, a new one is made when the service has none yet. */
    public static synchronized ServiceStatus of(Service service, boolean create) {
        ServiceStatus status = statuses.get(service.getName());
        if (status == null && create) {
            status = new ServiceStatus();
            statuses.put(service.getName(), status);
        }
        return status;
    }
}
