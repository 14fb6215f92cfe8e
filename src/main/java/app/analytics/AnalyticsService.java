package app.analytics;

import android.app.Activity;

import com.evsanor.pressreader.android.core.Service;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import app.catalog.Newspaper;
import app.issue.Article;
import app.library.LibraryItem;
import com.evsanor.pressreader.android.reading.nativeflow.model.Collection;

/**
 * Hands each analytics event to every tracker of the set it was built with. As a Navigator it
 * passes each call on to those trackers and to the navigators registered with it.
 */
public class AnalyticsService implements Navigator {

    public final Set<AnalyticsTracker> trackers;
    public final List<Navigator> navigators = new CopyOnWriteArrayList<>();
    public boolean enabled = true;
    public boolean updating;

    public AnalyticsService(Set<AnalyticsTracker> trackers) {
        this.trackers = trackers;
    }

    public void registerTracker(AnalyticsTracker tracker) {
        trackers.add(tracker);
    }

    public void register(Navigator navigator) {
        navigators.add(navigator);
    }

    /** The trackers, then the registered navigators. */
    private List<Navigator> navigators() {
        List<Navigator> all = new ArrayList<>(trackers);
        all.addAll(navigators);
        return all;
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

    public void trackLogin(String method) {
        for (AnalyticsTracker tracker : trackers) {
            tracker.trackLogin(method, null);
        }
    }

    /** A newsletter option (name) was switched on or off. */
    public void trackSubscriptionChanged(String name, boolean enabled) {
        for (AnalyticsTracker tracker : trackers) {
            tracker.logEvent("subscription_" + name, String.valueOf(enabled));
        }
    }

    /** The reader chose to translate from one language (its code) into another. */
    public void onTranslationLanguageSelected(String fromCode, String toCode) {
        for (AnalyticsTracker tracker : trackers) {
            tracker.logEvent("translation_language", fromCode + ">" + toCode);
        }
    }

    /** A media player event (action) for a piece of content. */
    public void trackMediaEvent(media.MediaType.Kind kind, String action, String contentId, String contentTitle, String contentSource) {
        for (AnalyticsTracker tracker : trackers) {
            tracker.logEvent(kind.name() + "_" + action, contentId + "|" + contentTitle + "|" + contentSource);
        }
    }

    /** A media item on a page played: the issue, its page number and the article it belongs to. */
    public void trackPlayback(media.MediaType.Kind kind, String action, String issueId, int pageNumber, String articleId) {
        for (AnalyticsTracker tracker : trackers) {
            tracker.logEvent(kind.name() + "_" + action, issueId + "|" + pageNumber + "|" + articleId);
        }
    }

    /** The comments of an issue were opened from the reader. */
    public void trackCommentsOpened(Activity activity, nightedition.IssueDescriptor issue) {
        trackEvent("Comments", "Opened", issue.title);
    }

    /** An action on a screen, with its label (such as the title acted on). */
    public void trackEvent(String screen, String action, String label) {
        logEvent(screen + "_" + action, label);
    }

    /** Search results were shown: how many, and whether all results or a section's. */
    public void trackSearch(int count, boolean showAll) {
        logEvent(showAll ? "search_all" : "search", String.valueOf(count));
    }

    /** Whether the article search lists all results, for the article screen opened next. */
    public boolean showingAll;

    public void updateShowingAll(boolean showingAll) {
        this.showingAll = showingAll;
    }

    /** A navigation item was clicked; eventName names the event. */
    public void trackClick(String eventName) {
        logEvent(eventName, null);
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

    /** The issue was opened in page view. */
    public void trackReplicaOpened(Activity activity, LibraryItem item) {
        for (AnalyticsTracker tracker : trackers) {
            tracker.openReplica(activity, item);
        }
    }

    /** A page of the issue was shown in page view. */
    public void trackPageView(LibraryItem item) {
        for (AnalyticsTracker tracker : trackers) {
            tracker.trackReplicaPage(item);
        }
        // The navigators' removeFavorite (a shrunk name) reports the page read (KYM "read").
        removeFavorite(item);
    }

    /** An issue's download completed: the navigators that report downloads (shareArticle, a shrunk name; KYM "download") hear of it. */
    public void trackDownloadCompleted(LibraryItem item) {
        for (Navigator navigator : navigators()) {
            if (navigator instanceof NavigationEvents) {
                ((NavigationEvents) navigator).shareArticle(item);
            }
        }
    }

    /** The issue info screen (the issue's order screen) was opened from the reader. */
    public void trackIssueInfo(Activity activity, Newspaper newspaper) {
        for (AnalyticsTracker tracker : trackers) {
            tracker.openIssueReader(activity, newspaper);
        }
    }

    /** The issue's articles were opened as text. */
    public void trackTextView(Activity activity, LibraryItem item) {
        for (AnalyticsTracker tracker : trackers) {
            tracker.openArticle(activity, item);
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

    @Override
    public void openSettings(Activity activity) {
        for (Navigator navigator : navigators()) {
            navigator.openSettings(activity);
        }
    }

    @Override
    public void restart() {
        for (Navigator navigator : navigators()) {
            navigator.restart();
        }
    }

    @Override
    public void openDownloads(Activity activity) {
        for (Navigator navigator : navigators()) {
            navigator.openDownloads(activity);
        }
    }

    @Override
    public void openMyLibrary(Activity activity) {
        for (Navigator navigator : navigators()) {
            navigator.openMyLibrary(activity);
        }
    }

    @Override
    public void openNotifications(Activity activity) {
        for (Navigator navigator : navigators()) {
            navigator.openNotifications(activity);
        }
    }

    @Override
    public void showStatusCode(int statusCode) {
        for (Navigator navigator : navigators()) {
            navigator.showStatusCode(statusCode);
        }
    }

    @Override
    public void openIssue(Activity activity, Newspaper issue) {
        for (Navigator navigator : navigators()) {
            navigator.openIssue(activity, issue);
        }
    }

    @Override
    public void openLink(String link) {
        for (Navigator navigator : navigators()) {
            navigator.openLink(link);
        }
    }

    @Override
    public void openFeed(Activity activity, String title, FeedSection section) {
        for (Navigator navigator : navigators()) {
            navigator.openFeed(activity, title, section);
        }
    }

    @Override
    public void resumeSession() {
        for (Navigator navigator : navigators()) {
            navigator.resumeSession();
        }
    }

    @Override
    public void refresh() {
        for (Navigator navigator : navigators()) {
            navigator.refresh();
        }
    }

    @Override
    public void logDownloadEvent(String itemId, String itemName, EventSource eventSource) {
        for (Navigator navigator : navigators()) {
            navigator.logDownloadEvent(itemId, itemName, eventSource);
        }
    }

    @Override
    public void openProfile(Activity activity) {
        for (Navigator navigator : navigators()) {
            navigator.openProfile(activity);
        }
    }

    @Override
    public void openIssueReader(Activity activity, Newspaper issue) {
        for (Navigator navigator : navigators()) {
            navigator.openIssueReader(activity, issue);
        }
    }

    @Override
    public void setAnalyticsEnabled(boolean selected) {
        for (Navigator navigator : navigators()) {
            navigator.setAnalyticsEnabled(selected);
        }
    }

    @Override
    public void setNotificationsEnabled(boolean selected) {
        for (Navigator navigator : navigators()) {
            navigator.setNotificationsEnabled(selected);
        }
    }

    @Override
    public void clearCache() {
        for (Navigator navigator : navigators()) {
            navigator.clearCache();
        }
    }

    @Override
    public void addFavorite(Newspaper favorite) {
        for (Navigator navigator : navigators()) {
            navigator.addFavorite(favorite);
        }
    }

    @Override
    public void clearSession() {
        for (Navigator navigator : navigators()) {
            navigator.clearSession();
        }
    }

    @Override
    public void logEvent(String eventName, String value) {
        for (Navigator navigator : navigators()) {
            navigator.logEvent(eventName, value);
        }
    }

    @Override
    public void openHelp(Activity activity) {
        for (Navigator navigator : navigators()) {
            navigator.openHelp(activity);
        }
    }

    @Override
    public void openArticleDetail(Activity activity, LibraryItem item) {
        for (Navigator navigator : navigators()) {
            navigator.openArticleDetail(activity, item);
        }
    }

    @Override
    public void openTopic(String topic) {
        for (Navigator navigator : navigators()) {
            navigator.openTopic(topic);
        }
    }

    @Override
    public void openOnboarding(Activity activity) {
        for (Navigator navigator : navigators()) {
            navigator.openOnboarding(activity);
        }
    }

    @Override
    public void setFlag(String flag, boolean set) {
        for (Navigator navigator : navigators()) {
            navigator.setFlag(flag, set);
        }
    }

    @Override
    public void setIssueFavorite(LibraryItem item, boolean fromPreview) {
        for (Navigator navigator : navigators()) {
            navigator.setIssueFavorite(item, fromPreview);
        }
    }

    @Override
    public void openArticle(Activity activity, LibraryItem item) {
        for (Navigator navigator : navigators()) {
            navigator.openArticle(activity, item);
        }
    }

    @Override
    public void openSection(Activity activity, Article article) {
        for (Navigator navigator : navigators()) {
            navigator.openSection(activity, article);
        }
    }

    @Override
    public void purchaseItem(PurchaseItem item, LibraryItem libraryItem) {
        for (Navigator navigator : navigators()) {
            navigator.purchaseItem(item, libraryItem);
        }
    }

    @Override
    public void pauseSession() {
        for (Navigator navigator : navigators()) {
            navigator.pauseSession();
        }
    }

    @Override
    public void downloadIssue(Newspaper newspaper) {
        for (Navigator navigator : navigators()) {
            navigator.downloadIssue(newspaper);
        }
    }

    @Override
    public void dismiss() {
        for (Navigator navigator : navigators()) {
            navigator.dismiss();
        }
    }

    @Override
    public void removeFavorite(LibraryItem item) {
        for (Navigator navigator : navigators()) {
            navigator.removeFavorite(item);
        }
    }

    @Override
    public void recordConsent(ConsentStatus status) {
        for (Navigator navigator : navigators()) {
            navigator.recordConsent(status);
        }
    }

    @Override
    public void openSearchScreen(Activity activity) {
        for (Navigator navigator : navigators()) {
            navigator.openSearchScreen(activity);
        }
    }

    @Override
    public void trackOnboarding(OnboardingScreen screen, PresentationAction action, HomeTab homeTab) {
        for (Navigator navigator : navigators()) {
            navigator.trackOnboarding(screen, action, homeTab);
        }
    }

    @Override
    public void logout() {
        for (Navigator navigator : navigators()) {
            navigator.logout();
        }
    }

    @Override
    public void showTutorial() {
        for (Navigator navigator : navigators()) {
            navigator.showTutorial();
        }
    }

    @Override
    public void openUrl(String url) {
        for (Navigator navigator : navigators()) {
            navigator.openUrl(url);
        }
    }

    @Override
    public void openWebPage(Activity activity, String content) {
        for (Navigator navigator : navigators()) {
            navigator.openWebPage(activity, content);
        }
    }

    @Override
    public void requestReview() {
        for (Navigator navigator : navigators()) {
            navigator.requestReview();
        }
    }

    @Override
    public void openPublication(Article article) {
        for (Navigator navigator : navigators()) {
            navigator.openPublication(article);
        }
    }

    @Override
    public void showDialog(String title, String message) {
        for (Navigator navigator : navigators()) {
            navigator.showDialog(title, message);
        }
    }

    @Override
    public void openSearch(String term) {
        for (Navigator navigator : navigators()) {
            navigator.openSearch(term);
        }
    }

    @Override
    public void openPublications(Activity activity) {
        for (Navigator navigator : navigators()) {
            navigator.openPublications(activity);
        }
    }

    @Override
    public void openAccounts(Activity activity) {
        for (Navigator navigator : navigators()) {
            navigator.openAccounts(activity);
        }
    }

    @Override
    public void openContent(Activity activity, String contentId, String contentType) {
        for (Navigator navigator : navigators()) {
            navigator.openContent(activity, contentId, contentType);
        }
    }

    @Override
    public void openBooks(Activity activity) {
        for (Navigator navigator : navigators()) {
            navigator.openBooks(activity);
        }
    }

    @Override
    public void trackScreenView() {
        for (Navigator navigator : navigators()) {
            navigator.trackScreenView();
        }
    }

    @Override
    public void openSectionPage(Activity activity, Article article) {
        for (Navigator navigator : navigators()) {
            navigator.openSectionPage(activity, article);
        }
    }

    @Override
    public void openPage(Activity activity, String page) {
        for (Navigator navigator : navigators()) {
            navigator.openPage(activity, page);
        }
    }

    @Override
    public void trackPurchase(String eventName, String itemId, String itemName, String currency) {
        for (Navigator navigator : navigators()) {
            navigator.trackPurchase(eventName, itemId, itemName, currency);
        }
    }

    @Override
    public void showConsent(boolean showAlways, String title, String message, EventSource source) {
        for (Navigator navigator : navigators()) {
            navigator.showConsent(showAlways, title, message, source);
        }
    }

    @Override
    public void shareContent(ContentType type, String id) {
        for (Navigator navigator : navigators()) {
            navigator.shareContent(type, id);
        }
    }

    @Override
    public void showLoading() {
        for (Navigator navigator : navigators()) {
            navigator.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        for (Navigator navigator : navigators()) {
            navigator.hideLoading();
        }
    }

    @Override
    public void trackRevenue(double amount, String currency) {
        for (Navigator navigator : navigators()) {
            navigator.trackRevenue(amount, currency);
        }
    }

    @Override
    public void openDialog(String title, String message, Article primaryArticle, Article secondaryArticle, boolean cancelIntent) {
        for (Navigator navigator : navigators()) {
            navigator.openDialog(title, message, primaryArticle, secondaryArticle, cancelIntent);
        }
    }

    @Override
    public void saveArticle(LibraryItem item) {
        for (Navigator navigator : navigators()) {
            navigator.saveArticle(item);
        }
    }

    @Override
    public void openHotSpotServices(Activity activity) {
        for (Navigator navigator : navigators()) {
            navigator.openHotSpotServices(activity);
        }
    }

    @Override
    public void openCollection(Activity activity, Collection collection) {
        for (Navigator navigator : navigators()) {
            navigator.openCollection(activity, collection);
        }
    }

    @Override
    public void shareIssue(Newspaper issue) {
        for (Navigator navigator : navigators()) {
            navigator.shareIssue(issue);
        }
    }

    // The search screen: opened, a result page shown, a result tab chosen.

    public void logSearchOpened() {
        logEvent("search_opened", null);
    }

    public void logPublicationsShown() {
        logEvent("search_results_shown", "publications");
    }

    public void logArticlesShown() {
        logEvent("search_results_shown", "articles");
    }

    public void logInterestsShown() {
        logEvent("search_results_shown", "interests");
    }

    public void logBooksShown() {
        logEvent("search_results_shown", "books");
    }

    public void logPublicationsTabSelected() {
        logEvent("search_tab_selected", "publications");
    }

    public void logArticlesTabSelected() {
        logEvent("search_tab_selected", "articles");
    }

    public void logInterestsTabSelected() {
        logEvent("search_tab_selected", "interests");
    }

    public void logBooksTabSelected() {
        logEvent("search_tab_selected", "books");
    }
}
