package tracking;

import com.evsanor.pressreader.android.app_oem.analytics.kym.KymAnalyticsDataService;

import trackers.BaseTracker;

/**
 * Reports finished issue downloads to the KYM analytics service; the KYM listener is one.
 */
public abstract class DownloadTracker extends BaseTracker {
    public final KymAnalyticsDataService analyticsService;

    protected DownloadTracker(KymAnalyticsDataService analyticsService) {
        this.analyticsService = analyticsService;
    }
}
