package trackers;

import android.app.Activity;
import android.content.Context;

import app.analytics.AnalyticsTracker;
import app.catalog.Newspaper;
import app.issue.Article;
import app.library.LibraryItem;
import app.model.ServiceLookup;
import config.AppConfiguration;
import hotspot.HotSpotHelper;

/**
 * The app's general analytics: the screens and issues opened are written to the analytics log
 * through AnalyticsTracker.
 */
public class AnalyticsSetup extends BaseTracker {
    public final Context context;
    public final AppConfiguration configuration;
    public final ServiceLookup serviceManager;
    public final AnalyticsTracker tracker;

    public AnalyticsSetup(Context context, AppConfiguration configuration, HotSpotHelper hotzoneController, ServiceLookup serviceManager) {
        this.context = context;
        this.configuration = configuration;
        this.serviceManager = serviceManager;
        this.tracker = new AnalyticsTracker(hotzoneController);
    }

    @Override
    public void openSection(Activity activity, Article article) {
        tracker.openSection(activity, article);
    }

    @Override
    public void openIssue(Activity activity, Newspaper issue) {
        tracker.openIssue(activity, issue);
    }

    @Override
    public void openArticle(Activity activity, LibraryItem item) {
        tracker.openArticle(activity, item);
    }
}
