package settings;

import androidx.lifecycle.ViewModel;
import app.analytics.AnalyticsService;
import repository.IssueRepository;
import repository.PageCache;
import repository.SectionRepository;

/**
 * View model keyed as the navigator.
 */
public final class NavigatorKey extends ViewModel {
    public final PageCache pageCache;
    public final AnalyticsService analyticsService;
    public final IssueRepository issueRepository;
    public final SectionRepository sectionRepository;

    public NavigatorKey(PageCache pageCache, AnalyticsService analyticsService, IssueRepository issueRepository, SectionRepository sectionRepository) {
        this.pageCache = pageCache;
        this.analyticsService = analyticsService;
        this.issueRepository = issueRepository;
        this.sectionRepository = sectionRepository;
    }
}
