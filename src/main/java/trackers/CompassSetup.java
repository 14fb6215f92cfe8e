package trackers;

import app.model.ServiceLookup;
import config.AppConfiguration;

/**
 * Registered when a Marfeel Compass key is set; Compass reads the current service and the
 * configuration from it.
 */
public class CompassSetup extends BaseTracker {
    public final ServiceLookup serviceManager;
    public final AppConfiguration configuration;

    public CompassSetup(ServiceLookup serviceManager, AppConfiguration configuration) {
        this.serviceManager = serviceManager;
        this.configuration = configuration;
    }
}
