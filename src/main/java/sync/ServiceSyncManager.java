package sync;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Keeps the services whose last sync failed, by id, with their names. */
public final class ServiceSyncManager {
    public final Map<Long, String> failedServices = new ConcurrentHashMap<>();

    public void onSyncFailed(long serviceId, String serviceName) {
        failedServices.put(serviceId, serviceName == null ? "" : serviceName);
    }
}
