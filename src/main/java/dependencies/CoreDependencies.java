package dependencies;

import app.analytics.AnalyticsService;
import app.model.ServiceLookup;
import config.AppConfiguration;
import config.UserSettings;

/**
 * Values handed into a graph from outside it.
 */
public final class CoreDependencies {
    public final ServiceLookup serviceLookup;
    public final UserSettings userSettings;
    public final AppConfiguration appConfiguration;
    public final AnalyticsService analyticsService;

    public CoreDependencies(ServiceLookup serviceLookup, UserSettings userSettings, AppConfiguration appConfiguration, AnalyticsService analyticsService) {
        this.serviceLookup = serviceLookup;
        this.userSettings = userSettings;
        this.appConfiguration = appConfiguration;
        this.analyticsService = analyticsService;
    }
}
