package pd;

import com.evsanor.pressreader.android.core.Service;

public class ServiceUpdatedEvent {
    public final Service service;

    public ServiceUpdatedEvent(Service service) {
        this.service = service;
    }
}
