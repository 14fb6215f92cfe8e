package app.analytics;

import android.app.Activity;

import com.evsanor.pressreader.android.core.Service;

import java.util.Set;

import app.catalog.Newspaper;
import app.issue.Article;

/**
 * Hands each analytics event to every tracker of the set it was built with.
 */
public class AnalyticsService {

    public final Set<AnalyticsTracker> trackers;
    public boolean enabled = true;
    public boolean updating;

    public AnalyticsService(Set<AnalyticsTracker> trackers) {
        this.trackers = trackers;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setUpdating(boolean updating) {
        this.updating = updating;
    }

    public void onAccountOpened() {
        for (AnalyticsTracker tracker : trackers) {
            tracker.openAccounts(null);
        }
    }

    public void bindService(String method, Service service) {
        for (AnalyticsTracker tracker : trackers) {
            tracker.trackLogin(method, service);
        }
    }

    public void trackProviderSignIn(String method) {
        for (AnalyticsTracker tracker : trackers) {
            tracker.trackLogin(method, null);
        }
    }

    public void openContent(Navigator.ContentType type, String title) {
        for (AnalyticsTracker tracker : trackers) {
            tracker.trackShare(type, title);
        }
    }

    public void trackFavoriteAdded(Newspaper newspaper) {
        for (AnalyticsTracker tracker : trackers) {
            tracker.addFavorite(newspaper);
        }
    }

    public void trackFavoriteRemoved(Newspaper newspaper) {
        for (AnalyticsTracker tracker : trackers) {
            tracker.removeFavorite(newspaper);
        }
    }

    public void notifyArticleViewed(Activity activity, Article article) {
        for (AnalyticsTracker tracker : trackers) {
            tracker.openSectionPage(activity, article);
        }
    }

    public void trackArticle(Activity activity, Article article) {
        for (AnalyticsTracker tracker : trackers) {
            tracker.openSectionPage(activity, article);
        }
    }

    public void onCommentInputShown(Activity activity, Article article) {
        for (AnalyticsTracker tracker : trackers) {
            tracker.openSection(activity, article);
        }
    }

    public void recordOpened(Activity activity, Newspaper newspaper) {
        for (AnalyticsTracker tracker : trackers) {
            tracker.openIssueReader(activity, newspaper);
        }
    }

    public void onListItemOpened(int position, String title) {
        for (AnalyticsTracker tracker : trackers) {
            tracker.trackSponsorPdfWelcomeMessage(position, title);
        }
    }

    public void trackCollectionsOpened(Article article) {
        for (AnalyticsTracker tracker : trackers) {
            tracker.trackBookmarkAdded(article);
        }
    }
}
