package loyalty;

import app.analytics.AnalyticsService;
import config.AppConfiguration;
import config.UserSettings;

/**
 * Makes the loyalty program.
 */
public final class LoyaltyProgramProvider implements jo.a_2<LoyaltyProgram> {

    public final jo.a_2 appConfigurationProvider;
    public final jo.a_2 userSettingsProvider;
    public final jo.a_2 analyticsServiceProvider;
    public final int kind;

    public LoyaltyProgramProvider(jo.a_2 appConfigurationProvider, jo.a_2 userSettingsProvider, jo.a_2 analyticsServiceProvider, int kind) {
        this.appConfigurationProvider = appConfigurationProvider;
        this.userSettingsProvider = userSettingsProvider;
        this.analyticsServiceProvider = analyticsServiceProvider;
        this.kind = kind;
    }

    @Override
    public LoyaltyProgram get() {
        return new LoyaltyProgram((AppConfiguration) appConfigurationProvider.get(), (UserSettings) userSettingsProvider.get(), (AnalyticsService) analyticsServiceProvider.get());
    }
}
