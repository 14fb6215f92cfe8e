package ads;

import app.ads.AdsManager;
import app.ads.BasicAdsManager;

/**
 * Makes the ads manager used when no ads SDK is configured.
 */
public final class AdsManagerProvider implements javax.inject.Provider<AdsManager> {

    @Override
    public AdsManager get() {
        return new BasicAdsManager();
    }

    public static final class InstanceHolder {
        public static final AdsManagerProvider INSTANCE = new AdsManagerProvider();
    }
}
