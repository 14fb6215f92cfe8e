package remoteconfig;

import android.content.Context;

import config.AppConfiguration;
import config.ParamsLoader;
import config.RemoteConfig;

/**
 * Makes the remote configuration.
 */
public final class RemoteConfigProvider implements javax.inject.Provider<RemoteConfig> {

    public final javax.inject.Provider contextProvider;
    public final javax.inject.Provider appConfigurationProvider;
    public final javax.inject.Provider paramsLoaderProvider;
    public final int kind;

    public RemoteConfigProvider(javax.inject.Provider contextProvider, javax.inject.Provider appConfigurationProvider, javax.inject.Provider paramsLoaderProvider, int kind) {
        this.contextProvider = contextProvider;
        this.appConfigurationProvider = appConfigurationProvider;
        this.paramsLoaderProvider = paramsLoaderProvider;
        this.kind = kind;
    }

    @Override
    public RemoteConfig get() {
        return new RemoteConfig((Context) contextProvider.get(), (AppConfiguration) appConfigurationProvider.get(), (ParamsLoader) paramsLoaderProvider.get());
    }
}
