package holder;

import app.model.ServiceLookup;
import clock.Clock;
import config.AppConfiguration;
import mappers.Mapper;
import output.OutputStore;
import services.ServiceImpl;

/**
 * Factories of the output store and the service lookup; each get() call builds a new one.
 */
public final class LookupFactory {

    private LookupFactory() {
    }

    public static javax.inject.Provider<OutputStore> createOutputStore(javax.inject.Provider serviceProvider, javax.inject.Provider mapperProvider,
                                                        javax.inject.Provider serviceLookupProvider, javax.inject.Provider clockProvider,
                                                        javax.inject.Provider appConfigurationProvider) {
        return () -> new OutputStore((ServiceImpl) serviceProvider.get(), (Mapper) mapperProvider.get(), (ServiceLookup) serviceLookupProvider.get(),
                (Clock) clockProvider.get(), (AppConfiguration) appConfigurationProvider.get());
    }

    /**
     * ServiceLookup reads the services itself, so the other providers are not used.
     */
    public static javax.inject.Provider<ServiceLookup> createServiceLookup(javax.inject.Provider contextProvider, javax.inject.Provider databaseProvider,
                                                           javax.inject.Provider credentialsProvider, javax.inject.Provider appConfigurationProvider,
                                                           javax.inject.Provider mapperProvider) {
        return ServiceLookup::new;
    }
}
