package hotspot;

import android.content.Context;

import app.model.Reachability;
import config.AppConfiguration;
import config.ParamsLoader;
import config.UserSettings;
import holder.TimerSource;

/**
 * The hot spot (hot zone) controller: what it needs to tell whether the device is in a sponsored
 * hot spot.
 */
public class HotSpotHelper {
    public final Context context;
    public final Reachability reachability;
    public final AppConfiguration appConfiguration;
    public final UserSettings userSettings;
    public final TimerSource timerSource;
    public final ParamsLoader paramsLoader;

    public HotSpotHelper(Context context, Reachability reachability, AppConfiguration appConfiguration, UserSettings userSettings, TimerSource timerSource, ParamsLoader paramsLoader) {
        this.context = context;
        this.reachability = reachability;
        this.appConfiguration = appConfiguration;
        this.userSettings = userSettings;
        this.timerSource = timerSource;
        this.paramsLoader = paramsLoader;
    }
}
