package stats;

import androidx.lifecycle.ViewModel;
import app.analytics.AnalyticsService;
import translation.TranslationRepository;

/**
 * View model keyed as the analytics tracker.
 */
public final class AnalyticsKey extends ViewModel {
    public final TranslationRepository translationRepository;
    public final AnalyticsService analyticsService;

    public AnalyticsKey(TranslationRepository translationRepository, AnalyticsService analyticsService) {
        this.translationRepository = translationRepository;
        this.analyticsService = analyticsService;
    }
}
