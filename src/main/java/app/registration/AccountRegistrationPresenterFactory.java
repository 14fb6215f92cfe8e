/*
 * Acts as an injection provider that builds a new AccountRegistrationPresenter on every get()
 * call. It pulls the analytics service, app configuration, credentials, user settings and service
 * lookup from their own providers at that moment.
 */
package app.registration;

import app.analytics.AnalyticsService;
import app.model.ServiceLookup;

import config.AppConfiguration;
import config.Credentials;
import config.UserSettings;

public final class AccountRegistrationPresenterFactory implements javax.inject.Provider {
    public final javax.inject.Provider<AnalyticsService> analyticsServiceProvider;
    public final javax.inject.Provider<AppConfiguration> appConfigurationProvider;
    public final javax.inject.Provider<Credentials> generalInfoProvider;
    public final javax.inject.Provider<ServiceLookup> serviceManagerProvider;
    public final javax.inject.Provider<UserSettings> userSettingsProvider;

    /**
     * Only the providers are stored; nothing is resolved until get(), so each presenter receives
     * whatever instances the providers return at that time.
     */
    public AccountRegistrationPresenterFactory(javax.inject.Provider<AnalyticsService> analyticsServiceProvider, javax.inject.Provider<AppConfiguration> appConfigurationProvider, javax.inject.Provider<Credentials> generalInfoProvider, javax.inject.Provider<UserSettings> userSettingsProvider, javax.inject.Provider<ServiceLookup> serviceManagerProvider) {
        this.analyticsServiceProvider = analyticsServiceProvider;
        this.appConfigurationProvider = appConfigurationProvider;
        this.generalInfoProvider = generalInfoProvider;
        this.userSettingsProvider = userSettingsProvider;
        this.serviceManagerProvider = serviceManagerProvider;
    }

    /**
     * Returns Object because the Provider is raw. The serviceManager provider is read last,
     * inline, as the constructor's final argument. A null from any provider makes the presenter
     * constructor throw.
     */
    @Override
    public final Object get() {
        AnalyticsService analyticsService = this.analyticsServiceProvider.get();
        AppConfiguration appConfiguration = this.appConfigurationProvider.get();
        Credentials credentials = this.generalInfoProvider.get();
        UserSettings userSettings = this.userSettingsProvider.get();
        return new AccountRegistrationPresenter(analyticsService, appConfiguration, credentials, userSettings, this.serviceManagerProvider.get());
    }
}
