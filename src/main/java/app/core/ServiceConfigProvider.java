package app.core;

import android.content.Context;

import appinfo.AppInfo;
import network.ServerConfiguration;
import network.ServiceConfig;

/**
 * Builds a new ServiceConfig on each get() call from the context, the app info and the shared
 * server configuration.
 */
public final class ServiceConfigProvider implements javax.inject.Provider {
    public final ContextHolder contextHolder;
    public final javax.inject.Provider contextProvider;
    public final javax.inject.Provider appInfoProvider;
    public final javax.inject.Provider serverConfigurationProvider;

    public ServiceConfigProvider(ContextHolder contextHolder, javax.inject.Provider contextProvider,
                                 javax.inject.Provider appInfoProvider, javax.inject.Provider serverConfigurationProvider) {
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
