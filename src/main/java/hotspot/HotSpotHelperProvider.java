package hotspot;

import android.content.Context;

import app.model.Reachability;
import config.AppConfiguration;
import config.ParamsLoader;
import config.UserSettings;
import holder.TimerSource;

/**
 * Makes the hot spot helper.
 */
public final class HotSpotHelperProvider implements javax.inject.Provider<HotSpotHelper> {

    public final javax.inject.Provider contextProvider;
    public final javax.inject.Provider reachabilityProvider;
    public final javax.inject.Provider appConfigurationProvider;
    public final javax.inject.Provider userSettingsProvider;
    public final javax.inject.Provider timerSourceProvider;
    public final javax.inject.Provider paramsLoaderProvider;

    public HotSpotHelperProvider(javax.inject.Provider contextProvider, javax.inject.Provider reachabilityProvider, javax.inject.Provider appConfigurationProvider, javax.inject.Provider userSettingsProvider, javax.inject.Provider timerSourceProvider, javax.inject.Provider paramsLoaderProvider) {
        this.contextProvider = contextProvider;
        this.reachabilityProvider = reachabilityProvider;
        this.appConfigurationProvider = appConfigurationProvider;
        this.userSettingsProvider = userSettingsProvider;
        this.timerSourceProvider = timerSourceProvider;
        this.paramsLoaderProvider = paramsLoaderProvider;
    }

    public static HotSpotHelperProvider create(javax.inject.Provider contextProvider, javax.inject.Provider reachabilityProvider, javax.inject.Provider appConfigurationProvider, javax.inject.Provider userSettingsProvider, javax.inject.Provider timerSourceProvider, javax.inject.Provider paramsLoaderProvider) {
        return new HotSpotHelperProvider(contextProvider, reachabilityProvider, appConfigurationProvider, userSettingsProvider, timerSourceProvider, paramsLoaderProvider);
    }

    @Override
    public HotSpotHelper get() {
        return new HotSpotHelper((Context) contextProvider.get(), (Reachability) reachabilityProvider.get(), (AppConfiguration) appConfigurationProvider.get(),
                (UserSettings) userSettingsProvider.get(), (TimerSource) timerSourceProvider.get(), (ParamsLoader) paramsLoaderProvider.get());
    }
}
