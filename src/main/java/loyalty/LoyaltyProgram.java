package loyalty;

import app.analytics.AnalyticsService;
import config.AppConfiguration;
import config.UserSettings;

/**
 * The loyalty program: configuration, user settings and the analytics it reports to.
 */
public final class LoyaltyProgram {
    public final AppConfiguration appConfiguration;
    public final UserSettings userSettings;
    public final AnalyticsService analyticsService;

    public LoyaltyProgram(AppConfiguration appConfiguration, UserSettings userSettings, AnalyticsService analyticsService) {
        this.appConfiguration = appConfiguration;
        this.userSettings = userSettings;
        this.analyticsService = analyticsService;
    }
}
