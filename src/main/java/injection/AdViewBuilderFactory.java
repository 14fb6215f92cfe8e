package injection;

import ads.AdViewBuilder;
import config.AppConfiguration;
import modules.AppModule;

/** Makes the ad view builder of the app module for the configuration. */
public final class AdViewBuilderFactory {
    private AdViewBuilderFactory() {
    }

    public static AdViewBuilder create(AppModule appModule, AppConfiguration settings) {
        return new AdViewBuilder();
    }
}
