package app.dispatch;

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

/**
 * View model of the dispatch screen.
 */
public final class DispatchViewModel extends ViewModel {
    public final ServiceStatus serviceStatus;
    public final DownloadManager downloadManager;
    public final SearchManager searchManager;
    public final PlaybackController playbackController;
    public final ServiceLookup serviceLookup;
    public final AppConfiguration appConfiguration;
    public final PremiumService premiumService;
    public final ResourceManager resourceManager;
    public final UserSettings userSettings;

    public DispatchViewModel(ServiceStatus serviceStatus, DownloadManager downloadManager, SearchManager searchManager, PlaybackController playbackController, ServiceLookup serviceLookup, AppConfiguration appConfiguration, PremiumService premiumService, ResourceManager resourceManager, UserSettings userSettings) {
        this.serviceStatus = serviceStatus;
        this.downloadManager = downloadManager;
        this.searchManager = searchManager;
        this.playbackController = playbackController;
        this.serviceLookup = serviceLookup;
        this.appConfiguration = appConfiguration;
        this.premiumService = premiumService;
        this.resourceManager = resourceManager;
        this.userSettings = userSettings;
    }
}
