package events;

import com.evsanor.pressreader.android.core.Service;

/**
 * The service reported a change of the account's status (reply code 204).
 */
public final class ServiceStatusEvent {
    public final Service service;

    public ServiceStatusEvent(Service service) {
        this.service = service;
    }
}
