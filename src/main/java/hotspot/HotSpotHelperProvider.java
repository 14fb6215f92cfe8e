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
public final class HotSpotHelperProvider implements jo.a_2<HotSpotHelper> {

    public final jo.a_2 contextProvider;
    public final jo.a_2 reachabilityProvider;
    public final jo.a_2 appConfigurationProvider;
    public final jo.a_2 userSettingsProvider;
    public final jo.a_2 timerSourceProvider;
    public final jo.a_2 paramsLoaderProvider;

    public HotSpotHelperProvider(jo.a_2 contextProvider, jo.a_2 reachabilityProvider, jo.a_2 appConfigurationProvider, jo.a_2 userSettingsProvider, jo.a_2 timerSourceProvider, jo.a_2 paramsLoaderProvider) {
        this.contextProvider = contextProvider;
        this.reachabilityProvider = reachabilityProvider;
        this.appConfigurationProvider = appConfigurationProvider;
        this.userSettingsProvider = userSettingsProvider;
        this.timerSourceProvider = timerSourceProvider;
        this.paramsLoaderProvider = paramsLoaderProvider;
    }

    public static HotSpotHelperProvider create(jo.a_2 contextProvider, jo.a_2 reachabilityProvider, jo.a_2 appConfigurationProvider, jo.a_2 userSettingsProvider, jo.a_2 timerSourceProvider, jo.a_2 paramsLoaderProvider) {
        return new HotSpotHelperProvider(contextProvider, reachabilityProvider, appConfigurationProvider, userSettingsProvider, timerSourceProvider, paramsLoaderProvider);
    }

    @Override
    public HotSpotHelper get() {
        return new HotSpotHelper((Context) contextProvider.get(), (Reachability) reachabilityProvider.get(), (AppConfiguration) appConfigurationProvider.get(),
                (UserSettings) userSettingsProvider.get(), (TimerSource) timerSourceProvider.get(), (ParamsLoader) paramsLoaderProvider.get());
    }
}
