package app.router;

import app.downloads.DownloadManager;
import app.downloads.SearchManager;
import app.model.ResourceManager;
import app.model.ServiceLookup;
import app.sync.PremiumService;
import config.AppConfiguration;
import config.UserSettings;
import holder.ServiceStatus;
import playback.PlaybackController;
import subscriptions.BundleSubscriptionManager;
import javax.inject.Provider;

/**
 * Builds a new RouterViewModel on each get() call.
 */
public final class RouterModule implements Provider {
    public final Provider bundleSubscriptionManagerProvider;
    public final Provider resourceManagerProvider;
    public final Provider serviceStatusProvider;
    public final Provider downloadManagerProvider;
    public final Provider searchManagerProvider;
    public final Provider playbackControllerProvider;
    public final Provider serviceLookupProvider;
    public final Provider appConfigurationProvider;
    public final Provider premiumServiceProvider;
    public final Provider userSettingsProvider;

    public RouterModule(Provider bundleSubscriptionManagerProvider, Provider resourceManagerProvider, Provider serviceStatusProvider, Provider downloadManagerProvider, Provider searchManagerProvider, Provider playbackControllerProvider, Provider serviceLookupProvider, Provider appConfigurationProvider, Provider premiumServiceProvider, Provider userSettingsProvider) {
        this.bundleSubscriptionManagerProvider = bundleSubscriptionManagerProvider;
        this.resourceManagerProvider = resourceManagerProvider;
        this.serviceStatusProvider = serviceStatusProvider;
        this.downloadManagerProvider = downloadManagerProvider;
        this.searchManagerProvider = searchManagerProvider;
        this.playbackControllerProvider = playbackControllerProvider;
        this.serviceLookupProvider = serviceLookupProvider;
        this.appConfigurationProvider = appConfigurationProvider;
        this.premiumServiceProvider = premiumServiceProvider;
        this.userSettingsProvider = userSettingsProvider;
    }

    public static RouterModule create(Provider bundleSubscriptionManagerProvider, Provider resourceManagerProvider, Provider serviceStatusProvider, Provider downloadManagerProvider, Provider searchManagerProvider, Provider playbackControllerProvider, Provider serviceLookupProvider, Provider appConfigurationProvider, Provider premiumServiceProvider, Provider userSettingsProvider) {
        return new RouterModule(bundleSubscriptionManagerProvider, resourceManagerProvider, serviceStatusProvider, downloadManagerProvider, searchManagerProvider, playbackControllerProvider, serviceLookupProvider, appConfigurationProvider, premiumServiceProvider, userSettingsProvider);
    }

    @Override
    public final Object get() {
        return new RouterViewModel((BundleSubscriptionManager) bundleSubscriptionManagerProvider.get(), (ResourceManager) resourceManagerProvider.get(), (ServiceStatus) serviceStatusProvider.get(), (DownloadManager) downloadManagerProvider.get(), (SearchManager) searchManagerProvider.get(), (PlaybackController) playbackControllerProvider.get(), (ServiceLookup) serviceLookupProvider.get(), (AppConfiguration) appConfigurationProvider.get(), (PremiumService) premiumServiceProvider.get(), (UserSettings) userSettingsProvider.get());
    }
}
