package remoteconfig;

import android.content.Context;

import config.AppConfiguration;
import config.ParamsLoader;
import config.RemoteConfig;

/**
 * Makes the remote configuration.
 */
public final class RemoteConfigProvider implements jo.a_2<RemoteConfig> {

    public final jo.a_2 contextProvider;
    public final jo.a_2 appConfigurationProvider;
    public final jo.a_2 paramsLoaderProvider;
    public final int kind;

    public RemoteConfigProvider(jo.a_2 contextProvider, jo.a_2 appConfigurationProvider, jo.a_2 paramsLoaderProvider, int kind) {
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
