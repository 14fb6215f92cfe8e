package holder;

import android.content.Context;

import java.util.Objects;

import app.catalog.PublicationIndex;
import app.core.ContextHolder;
import app.model.DatabaseProvider;
import app.model.ServiceLookup;
import config.AppConfiguration;
import app.database.FilterDatabase;
import filters.FilterSource;
import services.GeneralInfoService;
import status.StatusMonitor;

/**
 * The constructor's factory builds a new ServiceStatus on each get() call; the static methods give
 * the factories of the database provider and the filter database.
 */
public final class HolderProviderFactory implements javax.inject.Provider {
    public final ContextHolder module;
    public final javax.inject.Provider generalInfoServiceProvider;
    public final javax.inject.Provider statusMonitorProvider;

    public HolderProviderFactory(ContextHolder module, javax.inject.Provider generalInfoServiceProvider, javax.inject.Provider statusMonitorProvider) {
        this.module = module;
        this.generalInfoServiceProvider = generalInfoServiceProvider;
        this.statusMonitorProvider = statusMonitorProvider;
    }

    @Override
    public final Object get() {
        Objects.requireNonNull(module);
        return new ServiceStatus((GeneralInfoService) generalInfoServiceProvider.get(), (StatusMonitor) statusMonitorProvider.get());
    }

    /**
     * The database opened from the context; DatabaseProvider takes nothing else.
     */
    public static javax.inject.Provider<DatabaseProvider> createDatabaseProvider(javax.inject.Provider contextProvider, javax.inject.Provider userSettingsProvider,
                                                                  javax.inject.Provider credentialsProvider, javax.inject.Provider appConfigurationProvider) {
        return () -> new DatabaseProvider((Context) contextProvider.get());
    }

    public static javax.inject.Provider<FilterDatabase> createFilterDatabase(javax.inject.Provider serviceLookupProvider, javax.inject.Provider publicationIndexProvider,
                                                              javax.inject.Provider appConfigurationProvider, javax.inject.Provider filterSourceProvider) {
        return () -> new FilterDatabase((ServiceLookup) serviceLookupProvider.get(), (PublicationIndex) publicationIndexProvider.get(),
                (AppConfiguration) appConfigurationProvider.get(), (FilterSource) filterSourceProvider.get());
    }
}
