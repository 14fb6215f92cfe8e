package output;

import app.model.ServiceLookup;
import clock.Clock;
import config.AppConfiguration;
import mappers.Mapper;
import services.ServiceImpl;

/**
 * What the order details screen sends out through: the service, the mapper, the user's services,
 * the clock and the configuration.
 */
public final class OutputStore {
    public final ServiceImpl service;
    public final Mapper mapper;
    public final ServiceLookup serviceLookup;
    public final Clock clock;
    public final AppConfiguration appConfiguration;

    public OutputStore(ServiceImpl service, Mapper mapper, ServiceLookup serviceLookup, Clock clock, AppConfiguration appConfiguration) {
        this.service = service;
        this.mapper = mapper;
        this.serviceLookup = serviceLookup;
        this.clock = clock;
        this.appConfiguration = appConfiguration;
    }
}
