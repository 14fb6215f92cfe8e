package pd;

import com.evsanor.pressreader.android.core.Service;

public class ServiceReloadedEvent {
    public final Service service;

    public ServiceReloadedEvent(Service service) {
        this.service = service;
    }
}
