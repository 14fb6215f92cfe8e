package app.registration;

import app.analytics.AnalyticsService;
import app.model.ServiceLookup;

import config.AppConfiguration;
import config.Credentials;
import config.UserSettings;

/**
 * Builds a new presenter on every get(), pulling each dependency from its provider at that moment.
 */
public final class AccountRegistrationPresenterFactory implements jo.a_2 {
    public final jo.a_2<AnalyticsService> analyticsServiceProvider;
    public final jo.a_2<AppConfiguration> appConfigurationProvider;
    public final jo.a_2<Credentials> generalInfoProvider;
    public final jo.a_2<ServiceLookup> serviceManagerProvider;
    public final jo.a_2<UserSettings> userSettingsProvider;

    public AccountRegistrationPresenterFactory(jo.a_2<AnalyticsService> analyticsServiceProvider, jo.a_2<AppConfiguration> appConfigurationProvider, jo.a_2<Credentials> generalInfoProvider, jo.a_2<UserSettings> userSettingsProvider, jo.a_2<ServiceLookup> serviceManagerProvider) {
        this.analyticsServiceProvider = analyticsServiceProvider;
        this.appConfigurationProvider = appConfigurationProvider;
        this.generalInfoProvider = generalInfoProvider;
        this.userSettingsProvider = userSettingsProvider;
        this.serviceManagerProvider = serviceManagerProvider;
    }

    @Override
    public final Object get() {
        AnalyticsService analyticsService = this.analyticsServiceProvider.get();
        AppConfiguration appConfiguration = this.appConfigurationProvider.get();
        Credentials credentials = this.generalInfoProvider.get();
        UserSettings userSettings = this.userSettingsProvider.get();
        // Arguments follow the presenter constructor order: analytics, configuration, credentials,
        // user settings, then service manager.
        return new AccountRegistrationPresenter(analyticsService, appConfiguration, credentials, userSettings, this.serviceManagerProvider.get());
    }
}
