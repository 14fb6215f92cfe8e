package app.dispatch;

import app.downloads.DownloadManager;
import app.downloads.SearchManager;
import app.model.ResourceManager;
import app.model.ServiceLookup;
import app.sync.PremiumService;
import config.AppConfiguration;
import config.UserSettings;
import holder.ServiceStatus;
import playback.PlaybackController;
import javax.inject.Provider;

/**
 * Builds a new DispatchViewModel on each get() call.
 */
public final class DispatcherModule implements Provider {
    public final Provider serviceStatusProvider;
    public final Provider downloadManagerProvider;
    public final Provider searchManagerProvider;
    public final Provider playbackControllerProvider;
    public final Provider serviceLookupProvider;
    public final Provider appConfigurationProvider;
    public final Provider premiumServiceProvider;
    public final Provider resourceManagerProvider;
    public final Provider userSettingsProvider;

    public DispatcherModule(Provider serviceStatusProvider, Provider downloadManagerProvider, Provider searchManagerProvider, Provider playbackControllerProvider, Provider serviceLookupProvider, Provider appConfigurationProvider, Provider premiumServiceProvider, Provider resourceManagerProvider, Provider userSettingsProvider) {
        this.serviceStatusProvider = serviceStatusProvider;
        this.downloadManagerProvider = downloadManagerProvider;
        this.searchManagerProvider = searchManagerProvider;
        this.playbackControllerProvider = playbackControllerProvider;
        this.serviceLookupProvider = serviceLookupProvider;
        this.appConfigurationProvider = appConfigurationProvider;
        this.premiumServiceProvider = premiumServiceProvider;
        this.resourceManagerProvider = resourceManagerProvider;
        this.userSettingsProvider = userSettingsProvider;
    }

    public static DispatcherModule create(Provider serviceStatusProvider, Provider downloadManagerProvider, Provider searchManagerProvider, Provider playbackControllerProvider, Provider serviceLookupProvider, Provider appConfigurationProvider, Provider premiumServiceProvider, Provider resourceManagerProvider, Provider userSettingsProvider) {
        return new DispatcherModule(serviceStatusProvider, downloadManagerProvider, searchManagerProvider, playbackControllerProvider, serviceLookupProvider, appConfigurationProvider, premiumServiceProvider, resourceManagerProvider, userSettingsProvider);
    }

    @Override
    public final Object get() {
        return new DispatchViewModel((ServiceStatus) serviceStatusProvider.get(), (DownloadManager) downloadManagerProvider.get(), (SearchManager) searchManagerProvider.get(), (PlaybackController) playbackControllerProvider.get(), (ServiceLookup) serviceLookupProvider.get(), (AppConfiguration) appConfigurationProvider.get(), (PremiumService) premiumServiceProvider.get(), (ResourceManager) resourceManagerProvider.get(), (UserSettings) userSettingsProvider.get());
    }
}
