package startup;

import app.core.ServiceLocator;
import app.model.ServiceLookup;

/**
 * The last step of App.onCreate: loads the stored services, so the first screen finds them. Like the
 * bootstrap, this is done once per process: a second onCreate keeps the services in memory, whose
 * catalogs and REST roots the screens hold.
 */
public final class Startup {

    private Startup() {
    }

    public static void start() {
        ServiceLookup serviceManager = ServiceLocator.getInstance().getServiceManager();
        if (serviceManager.getServices().isEmpty()) {
            serviceManager.refresh();
        }
    }
}
