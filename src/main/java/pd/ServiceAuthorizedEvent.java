package pd;

import com.evsanor.pressreader.android.core.Service;

public class ServiceAuthorizedEvent {
    public final Service service;

    public ServiceAuthorizedEvent(Service service) {
        this.service = service;
    }
}
