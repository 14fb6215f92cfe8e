package source;

import app.model.ServiceLookup;
import com.evsanor.pressreader.android.core.Service;

/**
 * Gives the service that is current when it is asked.
 */
public class ServiceSource {
    public final ServiceLookup serviceManager;

    public ServiceSource(ServiceLookup serviceManager) {
        this.serviceManager = serviceManager;
    }

    public Service getService() {
        return serviceManager.getCurrentService();
    }
}
