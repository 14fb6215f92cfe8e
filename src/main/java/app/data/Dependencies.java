package app.data;

import app.activation.ServiceAuthorizer;
import app.analytics.AnalyticsService;
import app.model.ServiceLookup;
import app.resources.ResourceUrlDownloader;
import config.AppConfiguration;
import config.Credentials;
import config.UserSettings;
import hotspot.HotSpotHelper;
import service.ServiceMapper;
import transitions.AccountAuthorizer;

/**
 * What the data component takes from the service locator.
 */
public final class Dependencies {
    public final UserSettings userSettings;
    public final AppConfiguration appConfiguration;
    public final AnalyticsService analyticsTracker;
    public final HotSpotHelper hotzoneController;
    public final Credentials generalInfo;
    public final AccountAuthorizer accounts;
    public final ServiceMapper timer;
    public final ResourceUrlDownloader resourceUrlDownloader;
    public final ServiceAuthorizer deviceAuthorizationManager;
    public final ServiceLookup serviceManager;

    public Dependencies(UserSettings userSettings, AppConfiguration appConfiguration, AnalyticsService analyticsTracker,
                        HotSpotHelper hotzoneController, Credentials generalInfo, AccountAuthorizer accounts,
                        ServiceMapper timer, ResourceUrlDownloader resourceUrlDownloader,
                        ServiceAuthorizer deviceAuthorizationManager, ServiceLookup serviceManager) {
        this.userSettings = userSettings;
        this.appConfiguration = appConfiguration;
        this.analyticsTracker = analyticsTracker;
        this.hotzoneController = hotzoneController;
        this.generalInfo = generalInfo;
        this.accounts = accounts;
        this.timer = timer;
        this.resourceUrlDownloader = resourceUrlDownloader;
        this.deviceAuthorizationManager = deviceAuthorizationManager;
        this.serviceManager = serviceManager;
    }
}
