package tracking;

import com.evsanor.pressreader.android.app_oem.analytics.kym.KymAnalyticsDataService;

/**
 * Reports finished issue downloads to the KYM analytics service.
 */
public class DownloadTracker {
    public final KymAnalyticsDataService analyticsService;

    public DownloadTracker(KymAnalyticsDataService analyticsService) {
        this.analyticsService = analyticsService;
    }
}
