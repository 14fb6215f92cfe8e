package loyalty;

import app.analytics.AnalyticsService;
import config.AppConfiguration;
import config.UserSettings;

/**
 * Makes the loyalty program.
 */
public final class LoyaltyProgramProvider implements javax.inject.Provider<LoyaltyProgram> {

    public final javax.inject.Provider appConfigurationProvider;
    public final javax.inject.Provider userSettingsProvider;
    public final javax.inject.Provider analyticsServiceProvider;
    public final int kind;

    public LoyaltyProgramProvider(javax.inject.Provider appConfigurationProvider, javax.inject.Provider userSettingsProvider, javax.inject.Provider analyticsServiceProvider, int kind) {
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
