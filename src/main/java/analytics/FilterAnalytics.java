package analytics;

import android.content.Context;

import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;

import app.core.ServiceLocator;

/** Reports which publications filter a list showed to the analytics trackers. */
public final class FilterAnalytics {
    private FilterAnalytics() {
    }

    /** source names the screen the list is on, or null. */
    public static void trackFilter(Context context, NewspaperFilter filter, String source) {
        ServiceLocator.getInstance().notificationManager.logEvent("publications_filter", source != null ? filter.id + " " + source : filter.id);
    }
}
