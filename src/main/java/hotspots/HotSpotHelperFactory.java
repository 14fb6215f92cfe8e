package hotspots;

import android.content.Context;

import app.model.Reachability;
import config.AppConfiguration;
import config.ParamsLoader;
import config.UserSettings;
import holder.TimerSource;
import hotspot.HotSpotHelper;

/**
 * Factory of the hot spot helper; each get() call builds a new one.
 */
public final class HotSpotHelperFactory {

    private HotSpotHelperFactory() {
    }

    public static javax.inject.Provider<HotSpotHelper> create(javax.inject.Provider contextProvider, javax.inject.Provider reachabilityProvider,
                                               javax.inject.Provider appConfigurationProvider, javax.inject.Provider userSettingsProvider,
                                               javax.inject.Provider timerSourceProvider, javax.inject.Provider paramsLoaderProvider) {
        return () -> new HotSpotHelper((Context) contextProvider.get(), (Reachability) reachabilityProvider.get(),
                (AppConfiguration) appConfigurationProvider.get(), (UserSettings) userSettingsProvider.get(),
                (TimerSource) timerSourceProvider.get(), (ParamsLoader) paramsLoaderProvider.get());
    }
}
