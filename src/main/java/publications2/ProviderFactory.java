package publications2;

import javax.inject.Provider;

import app.analytics.AnalyticsService;
import repository.IssueRepository;
import repository.PageCache;
import repository.SectionRepository;
import settings.NavigatorKey;

/**
 * Builds a new NavigatorKey on each get() call.
 */
public final class ProviderFactory implements Provider {
    public final Provider pageCacheProvider;
    public final Provider analyticsServiceProvider;
    public final Provider issueRepositoryProvider;
    public final Provider sectionRepositoryProvider;
    public final int kind;

    public ProviderFactory(Provider pageCacheProvider, Provider analyticsServiceProvider, Provider issueRepositoryProvider, Provider sectionRepositoryProvider, int kind) {
        this.pageCacheProvider = pageCacheProvider;
        this.analyticsServiceProvider = analyticsServiceProvider;
        this.issueRepositoryProvider = issueRepositoryProvider;
        this.sectionRepositoryProvider = sectionRepositoryProvider;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        return new NavigatorKey((PageCache) pageCacheProvider.get(), (AnalyticsService) analyticsServiceProvider.get(), (IssueRepository) issueRepositoryProvider.get(), (SectionRepository) sectionRepositoryProvider.get());
    }
}
