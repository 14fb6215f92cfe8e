package app.router;

import androidx.lifecycle.ViewModel;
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

/**
 * View model of the router screen.
 */
public final class RouterViewModel extends ViewModel {
    public final BundleSubscriptionManager bundleSubscriptionManager;
    public final ResourceManager resourceManager;
    public final ServiceStatus serviceStatus;
    public final DownloadManager downloadManager;
    public final SearchManager searchManager;
    public final PlaybackController playbackController;
    public final ServiceLookup serviceLookup;
    public final AppConfiguration appConfiguration;
    public final PremiumService premiumService;
    public final UserSettings userSettings;

    public RouterViewModel(BundleSubscriptionManager bundleSubscriptionManager, ResourceManager resourceManager, ServiceStatus serviceStatus, DownloadManager downloadManager, SearchManager searchManager, PlaybackController playbackController, ServiceLookup serviceLookup, AppConfiguration appConfiguration, PremiumService premiumService, UserSettings userSettings) {
        this.bundleSubscriptionManager = bundleSubscriptionManager;
        this.resourceManager = resourceManager;
        this.serviceStatus = serviceStatus;
        this.downloadManager = downloadManager;
        this.searchManager = searchManager;
        this.playbackController = playbackController;
        this.serviceLookup = serviceLookup;
        this.appConfiguration = appConfiguration;
        this.premiumService = premiumService;
        this.userSettings = userSettings;
    }
}
