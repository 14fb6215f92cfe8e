package injection;

import javax.inject.Provider;

import app.core.ServiceLocator;
import config.AppConfiguration;
import dialogs.ReaderDialogs;

/** The app graph: the configuration from the service locator and one set of reader dialogs. */
public class AppComponentImpl implements AppComponent {
    public final ReaderDialogs readerDialogs = new ReaderDialogs();
    public final Provider<AppConfiguration> appConfigurationProvider = () -> ServiceLocator.getInstance().getAppConfiguration();
    public final Provider<ReaderDialogs> readerDialogsProvider = () -> readerDialogs;
    /** The modules the article screen's objects are made from. */
    public final modules.AppModule appModule = new modules.AppModule();
    public final Provider<android.content.Context> contextModule = () -> ServiceLocator.getInstance().appContext;
    public final Provider<AppConfiguration> settingsProvider = appConfigurationProvider;
    public final Provider<adplacement.AdsConfig> adsConfigProvider = adplacement.AdsConfig::new;
    public final Provider<tracking.AnalyticsTracker> analyticsProvider = () -> new tracking.AnalyticsTracker(
            new threading.ThreadProvider(java.util.concurrent.Executors.newSingleThreadExecutor()), ServiceLocator.getInstance().analyticsTracker);
    public subscriptions.BundleSubscriptionManager bundleManager;
    public final Provider<subscriptions.BundleSubscriptionManager> bundleManagerProvider = () -> {
        synchronized (this) {
            if (bundleManager == null) {
                bundleManager = new subscriptions.BundleSubscriptionManager(contextModule.get(), new repository.SubscriptionRepository());
            }
            return bundleManager;
        }
    };
    public final subscription.SubscriptionSource subscriptionSource = new subscription.SubscriptionSource();
    public final Provider<subscription.SubscriptionSource> subscriptionSourceProvider = () -> subscriptionSource;
    public final recommendations.RecommendationManager recommendationManager = new recommendations.RecommendationManager();
    public final Provider<recommendations.RecommendationManager> recommendationManagerProvider = () -> recommendationManager;
}
