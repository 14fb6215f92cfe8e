package app.analytics;

/**
 * An extra analytics tracker given to the app at start, in Params.
 */
public interface Tracker {
    AnalyticsTracker createTracker();
}
