package core;

import android.content.Context;

import javax.inject.Provider;

import app.core.ContextHolder;
import appinfo.AppInfo;
import network.ServerConfiguration;
import network.ServiceConfig;

/**
 * Builds a new ServiceConfig on each get() call from the context, the app info and the shared
 * server configuration.
 */
public final class SubscriptionProviderFactory implements Provider {
    public final ContextHolder contextHolder;
    public final Provider contextProvider;
    public final Provider appInfoProvider;
    public final Provider serverConfigurationProvider;

    public SubscriptionProviderFactory(ContextHolder contextHolder, Provider contextProvider, Provider appInfoProvider, Provider serverConfigurationProvider) {
        this.contextHolder = contextHolder;
        this.contextProvider = contextProvider;
        this.appInfoProvider = appInfoProvider;
        this.serverConfigurationProvider = serverConfigurationProvider;
    }

    @Override
    public final Object get() {
        return new ServiceConfig((Context) contextProvider.get(), (AppInfo) appInfoProvider.get(),
                (ServerConfiguration) serverConfigurationProvider.get());
    }
}
