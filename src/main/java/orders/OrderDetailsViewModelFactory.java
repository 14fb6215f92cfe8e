package orders;

import app.analytics.AnalyticsService;
import app.model.Reachability;
import app.model.ServiceLookup;
import config.AppConfiguration;
import config.UserSettings;
import app.database.FilterDatabase;
import holder.ServiceStatus;
import hotspot.HotSpotHelper;
import output.OutputStore;
import playback.PlaybackController;

/**
 * Builds a new OrderDetailsFragment (the order details view model) on each get() call.
 */
public final class OrderDetailsViewModelFactory implements javax.inject.Provider {
    public final javax.inject.Provider reachabilityProvider;
    public final javax.inject.Provider serviceLookupProvider;
    public final javax.inject.Provider outputStoreProvider;
    public final javax.inject.Provider playbackControllerProvider;
    public final javax.inject.Provider serviceStatusProvider;
    public final javax.inject.Provider filterDatabaseProvider;
    public final javax.inject.Provider hotSpotHelperProvider;
    public final javax.inject.Provider analyticsServiceProvider;
    public final javax.inject.Provider appConfigurationProvider;
    public final javax.inject.Provider userSettingsProvider;

    public OrderDetailsViewModelFactory(javax.inject.Provider reachabilityProvider, javax.inject.Provider serviceLookupProvider,
                                        javax.inject.Provider outputStoreProvider, javax.inject.Provider playbackControllerProvider,
                                        javax.inject.Provider serviceStatusProvider, javax.inject.Provider filterDatabaseProvider,
                                        javax.inject.Provider hotSpotHelperProvider, javax.inject.Provider analyticsServiceProvider,
                                        javax.inject.Provider appConfigurationProvider, javax.inject.Provider userSettingsProvider) {
        this.reachabilityProvider = reachabilityProvider;
        this.serviceLookupProvider = serviceLookupProvider;
        this.outputStoreProvider = outputStoreProvider;
        this.playbackControllerProvider = playbackControllerProvider;
        this.serviceStatusProvider = serviceStatusProvider;
        this.filterDatabaseProvider = filterDatabaseProvider;
        this.hotSpotHelperProvider = hotSpotHelperProvider;
        this.analyticsServiceProvider = analyticsServiceProvider;
        this.appConfigurationProvider = appConfigurationProvider;
        this.userSettingsProvider = userSettingsProvider;
    }

    @Override
    public final Object get() {
        return new OrderDetailsFragment((Reachability) reachabilityProvider.get(), (ServiceLookup) serviceLookupProvider.get(),
                (OutputStore) outputStoreProvider.get(), (PlaybackController) playbackControllerProvider.get(),
                (ServiceStatus) serviceStatusProvider.get(), (FilterDatabase) filterDatabaseProvider.get(),
                (HotSpotHelper) hotSpotHelperProvider.get(), (AnalyticsService) analyticsServiceProvider.get(),
                (AppConfiguration) appConfigurationProvider.get(), (UserSettings) userSettingsProvider.get());
    }
}
