package analytics;

import app.core.ServiceLocator;

/**
 * The reader screen's analytics events, sent through the app's analytics service.
 */
public final class ReaderAnalytics {
    public static final ReaderAnalytics INSTANCE = new ReaderAnalytics();

    /** The font size was set back to the default. */
    public void onFontSizeReset() {
        ServiceLocator.getInstance().analyticsTracker.trackEvent("Reader", "FontSize", "Reset");
    }
}
