package subscriptions;

import javax.inject.Provider;

import app.analytics.AnalyticsService;
import stats.AnalyticsKey;
import translation.TranslationRepository;

/**
 * Builds a new AnalyticsKey on each get() call.
 */
public final class SubscriptionsProviderFactory implements Provider {
    public final Provider translationRepositoryProvider;
    public final Provider analyticsServiceProvider;
    public final int kind;

    public SubscriptionsProviderFactory(Provider translationRepositoryProvider, Provider analyticsServiceProvider, int kind) {
        this.translationRepositoryProvider = translationRepositoryProvider;
        this.analyticsServiceProvider = analyticsServiceProvider;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        return new AnalyticsKey((TranslationRepository) translationRepositoryProvider.get(), (AnalyticsService) analyticsServiceProvider.get());
    }
}
