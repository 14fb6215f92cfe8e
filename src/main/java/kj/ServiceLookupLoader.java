package kj;

import app.model.ServiceLookup;

/**
 * Gives the dependency graph the service lookup it loads services from.
 */
public final class ServiceLookupLoader {
    public final ServiceLookup serviceLookup;

    public ServiceLookupLoader(ServiceLookup serviceLookup) {
        this.serviceLookup = serviceLookup;
    }
}
