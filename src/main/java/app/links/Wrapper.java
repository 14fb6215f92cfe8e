package app.links;

import app.model.ServiceLookup;

/**
 * Wraps links for the services of the service manager.
 */
public final class Wrapper {
    public final ServiceLookup serviceManager;

    public Wrapper(ServiceLookup serviceManager) {
        this.serviceManager = serviceManager;
    }
}
