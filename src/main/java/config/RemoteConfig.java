package config;

import android.content.Context;

/**
 * Configuration values that the server may change, over the local configuration and params.
 */
public final class RemoteConfig {
    public final Context context;
    public final AppConfiguration appConfiguration;
    public final ParamsLoader paramsLoader;

    public RemoteConfig(Context context, AppConfiguration appConfiguration, ParamsLoader paramsLoader) {
        this.context = context;
        this.appConfiguration = appConfiguration;
        this.paramsLoader = paramsLoader;
    }
}
