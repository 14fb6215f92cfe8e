package services;

import network.ServiceConfig;

/**
 * The service requests go through, over the service configuration.
 */
public final class ServiceImpl {
    public final ServiceConfig serviceConfig;

    public ServiceImpl(ServiceConfig serviceConfig) {
        this.serviceConfig = serviceConfig;
    }
}
