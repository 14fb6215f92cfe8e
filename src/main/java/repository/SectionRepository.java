package repository;

import app.activation.ServiceAuthorizer;
import app.model.ServiceLookup;
import config.UserSettings;
import network.NetworkInfo;
import service.ServiceMapper;

/**
 * The sections of the services, with the settings, mapper, network info and authorizer they need.
 */
public final class SectionRepository {
    public final UserSettings userSettings;
    public final ServiceMapper serviceMapper;
    public final NetworkInfo networkInfo;
    public final ServiceAuthorizer serviceAuthorizer;
    public final ServiceLookup serviceLookup;

    public SectionRepository(UserSettings userSettings, ServiceMapper serviceMapper, NetworkInfo networkInfo, ServiceAuthorizer serviceAuthorizer, ServiceLookup serviceLookup) {
        this.userSettings = userSettings;
        this.serviceMapper = serviceMapper;
        this.networkInfo = networkInfo;
        this.serviceAuthorizer = serviceAuthorizer;
        this.serviceLookup = serviceLookup;
    }
}
