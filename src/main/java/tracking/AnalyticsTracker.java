package tracking;

import app.analytics.AnalyticsService;
import threading.ThreadProvider;

/**
 * Hands the analytics calls of the app to the analytics service, on the analytics thread.
 */
public final class AnalyticsTracker {
    public final ThreadProvider threads;
    public final AnalyticsService service;

    public AnalyticsTracker(ThreadProvider threads, AnalyticsService service) {
        this.threads = threads;
        this.service = service;
    }

    /** Runs the call on the analytics thread. */
    public void track(Runnable call) {
        threads.executor.execute(call);
    }
}
