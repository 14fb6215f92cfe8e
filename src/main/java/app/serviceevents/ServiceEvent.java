package app.serviceevents;

import com.evsanor.pressreader.android.core.Service;

/**
 * Posted on the event bus when something happens to a service.
 */
public final class ServiceEvent {
    public final Service service;

    public ServiceEvent(Service service) {
        this.service = service;
    }
}
