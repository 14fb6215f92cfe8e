package app.core;

import android.content.Context;

import config.AppConfiguration;
import config.Credentials;
import network.ServiceConfig;
import services.GeneralInfoService;

/**
 * Builds a new GeneralInfoService on every get() call, reading each of the four providers once per
 * call.
 */
public final class RequestServiceFactory implements jo.a_2 {

    public final ContextHolder holder;
    public final jo.a_2<AppConfiguration> appConfigurationProvider;
    public final jo.a_2<Context> contextProvider;
    public final jo.a_2<Credentials> credentialsProvider;
    public final jo.a_2<ServiceConfig> requestHelperProvider;

    public RequestServiceFactory(ContextHolder contextHolder, jo.a_2<AppConfiguration> appConfigurationProvider,
                                 jo.a_2<Context> contextProvider, jo.a_2<Credentials> generalInfoProvider,
                                 jo.a_2<ServiceConfig> requestHelperProvider){
        this.holder = contextHolder;
        this.appConfigurationProvider = appConfigurationProvider;
        this.contextProvider = contextProvider;
        // The generalInfoProvider argument supplies Credentials and is stored as
        // credentialsProvider.
        this.credentialsProvider = generalInfoProvider;
        this.requestHelperProvider = requestHelperProvider;
    }

    public static RequestServiceFactory create(ContextHolder contextHolder,
                                        jo.a_2<AppConfiguration> appConfigurationProvider,
                                        jo.a_2<Context> contextProvider,
                                        jo.a_2<Credentials> generalInfoProvider,
                                        jo.a_2<ServiceConfig> requestHelperProvider) {
        return new RequestServiceFactory(contextHolder, appConfigurationProvider, contextProvider,
                generalInfoProvider, requestHelperProvider);
    }

    @Override
    public final Object get() {
        // The providers are read in this order, but the constructor takes them in a different one:
        // requestHelper comes second and context comes last.
        AppConfiguration appConfiguration = appConfigurationProvider.get();
        Context context = contextProvider.get();
        Credentials generalInfo = credentialsProvider.get();
        ServiceConfig requestHelper = requestHelperProvider.get();
        return new GeneralInfoService(appConfiguration, requestHelper, generalInfo, context);
    }
}
