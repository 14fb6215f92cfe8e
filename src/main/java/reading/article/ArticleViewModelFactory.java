/*
 * Builds ArticleViewModel instances for dependency injection, passing in the four dependencies
 * taken from their own providers.
 */
package reading.article;

import app.ads.AdsManager;
import app.analytics.AnalyticsService;
import config.AppConfiguration;
import app.model.ServiceLookup;
import javax.inject.Provider;

public final class ArticleViewModelFactory implements Provider {
    public final Provider<AppConfiguration> applicationConfigurationProvider;
    public final Provider<ServiceLookup> serviceManagerProvider;
    public final Provider<AnalyticsService> analyticsServiceProvider;
    public final Provider<AdsManager> advertisementFrameworkProvider;

    public ArticleViewModelFactory(
            Provider<AppConfiguration> applicationConfigurationProvider,
            Provider<ServiceLookup> serviceManagerProvider,
            Provider<AnalyticsService> analyticsServiceProvider,
            Provider<AdsManager> advertisementFrameworkProvider
    ) {
        this.applicationConfigurationProvider = applicationConfigurationProvider;
        this.serviceManagerProvider = serviceManagerProvider;
        this.analyticsServiceProvider = analyticsServiceProvider;
        this.advertisementFrameworkProvider = advertisementFrameworkProvider;
    }

    @Override
    public final Object get() {
        // Each call resolves all four providers again and returns a new view model. Nothing is
        // cached here, and the providers themselves decide whether dependencies are shared.
        return new ArticleViewModel(
                applicationConfigurationProvider.get(),
                serviceManagerProvider.get(),
                analyticsServiceProvider.get(),
                advertisementFrameworkProvider.get()
        );
    }
}
