/*
 * Builds a GeneralInfoService from an app configuration, a Context, credentials and a service
 * configuration, each drawn from its own provider at the moment get runs. The static create only
 * forwards to the constructor. Every get returns a new service and queries each provider again, so
 * any reuse of those values depends on the providers passed in.
 */
package app.core;

import android.content.Context;

import config.AppConfiguration;
import config.Credentials;
import network.ServiceConfig;
import services.GeneralInfoService;

public final class RequestServiceFactory implements javax.inject.Provider {

    /**
     * holder is stored, but get builds the service only from the four providers.
     */
    public final ContextHolder holder;
    public final javax.inject.Provider<AppConfiguration> appConfigurationProvider;
    public final javax.inject.Provider<Context> contextProvider;
    public final javax.inject.Provider<Credentials> credentialsProvider;
    public final javax.inject.Provider<ServiceConfig> requestHelperProvider;

    public RequestServiceFactory(ContextHolder contextHolder, javax.inject.Provider<AppConfiguration> appConfigurationProvider,
                                 javax.inject.Provider<Context> contextProvider, javax.inject.Provider<Credentials> generalInfoProvider,
                                 javax.inject.Provider<ServiceConfig> requestHelperProvider){
        this.holder = contextHolder;
        this.appConfigurationProvider = appConfigurationProvider;
        this.contextProvider = contextProvider;
        // The parameter generalInfoProvider is stored as credentialsProvider; both names mean the
        // same provider.
        this.credentialsProvider = generalInfoProvider;
        this.requestHelperProvider = requestHelperProvider;
    }

    public static RequestServiceFactory create(ContextHolder contextHolder,
                                        javax.inject.Provider<AppConfiguration> appConfigurationProvider,
                                        javax.inject.Provider<Context> contextProvider,
                                        javax.inject.Provider<Credentials> generalInfoProvider,
                                        javax.inject.Provider<ServiceConfig> requestHelperProvider) {
        return new RequestServiceFactory(contextHolder, appConfigurationProvider, contextProvider,
                generalInfoProvider, requestHelperProvider);
    }

    @Override
    public final Object get() {
        // The providers are read in this fixed order, so an exception from one stops before the
        // later ones are asked.
        AppConfiguration appConfiguration = appConfigurationProvider.get();
        Context context = contextProvider.get();
        Credentials generalInfo = credentialsProvider.get();
        ServiceConfig requestHelper = requestHelperProvider.get();
        // Argument order differs from field order: configuration, service config, credentials,
        // then context; keep it matched to the GeneralInfoService constructor when editing.
        return new GeneralInfoService(appConfiguration, requestHelper, generalInfo, context);
    }
}
