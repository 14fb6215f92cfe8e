package trackers;

import android.app.Activity;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.reading.nativeflow.model.Collection;
import app.catalog.Newspaper;
import app.issue.Article;
import app.library.LibraryItem;
import app.analytics.Navigator;

/**
 * A tracker that ignores every navigation event; each tracker overrides the events that its
 * service records.
 */
public abstract class BaseTracker implements Navigator {
    @Override
    public void openSettings(Activity activity) {
    }

    @Override
    public void restart() {
    }

    @Override
    public void openDownloads(Activity activity) {
    }

    @Override
    public void openMyLibrary(Activity activity) {
    }

    @Override
    public void openNotifications(Activity activity) {
    }

    @Override
    public void showStatusCode(int statusCode) {
    }

    @Override
    public void openIssue(Activity activity, Newspaper issue) {
    }

    @Override
    public void openLink(String link) {
    }

    @Override
    public void openFeed(Activity activity, String title, FeedSection section) {
    }

    @Override
    public void resumeSession() {
    }

    @Override
    public void refresh() {
    }

    @Override
    public void logDownloadEvent(String itemId, String itemName, EventSource eventSource) {
    }

    @Override
    public void openProfile(Activity activity) {
    }

    @Override
    public void openIssueReader(Activity activity, Newspaper issue) {
    }

    @Override
    public void setAnalyticsEnabled(boolean selected) {
    }

    @Override
    public void setNotificationsEnabled(boolean selected) {
    }

    @Override
    public void clearCache() {
    }

    @Override
    public void addFavorite(Newspaper favorite) {
    }

    @Override
    public void clearSession() {
    }

    @Override
    public void logEvent(String eventName, String value) {
    }

    @Override
    public void openHelp(Activity activity) {
    }

    @Override
    public void openArticleDetail(Activity activity, LibraryItem item) {
    }

    @Override
    public void openTopic(String topic) {
    }

    @Override
    public void openOnboarding(Activity activity) {
    }

    @Override
    public void setFlag(String flag, boolean set) {
    }

    @Override
    public void setIssueFavorite(LibraryItem item, boolean fromPreview) {
    }

    @Override
    public void openArticle(Activity activity, LibraryItem item) {
    }

    @Override
    public void openSection(Activity activity, Article article) {
    }

    @Override
    public void purchaseItem(PurchaseItem item, LibraryItem libraryItem) {
    }

    @Override
    public void pauseSession() {
    }

    @Override
    public void downloadIssue(Newspaper newspaper) {
    }

    @Override
    public void dismiss() {
    }

    @Override
    public void removeFavorite(LibraryItem item) {
    }

    @Override
    public void recordConsent(ConsentStatus status) {
    }

    @Override
    public void openSearchScreen(Activity activity) {
    }

    @Override
    public void trackOnboarding(OnboardingScreen screen, PresentationAction action, HomeTab homeTab) {
    }

    @Override
    public void logout() {
    }

    @Override
    public void showTutorial() {
    }

    @Override
    public void openUrl(String url) {
    }

    @Override
    public void openWebPage(Activity activity, String content) {
    }

    @Override
    public void bindService(String serviceName, Service service) {
    }

    @Override
    public void requestReview() {
    }

    @Override
    public void openPublication(Article article) {
    }

    @Override
    public void showDialog(String title, String message) {
    }

    @Override
    public void openSearch(String term) {
    }

    @Override
    public void openPublications(Activity activity) {
    }

    @Override
    public void openAccounts(Activity activity) {
    }

    @Override
    public void openContent(Activity activity, String contentId, String contentType) {
    }

    @Override
    public void openBooks(Activity activity) {
    }

    @Override
    public void trackScreenView() {
    }

    @Override
    public void openSectionPage(Activity activity, Article article) {
    }

    @Override
    public void openPage(Activity activity, String page) {
    }

    @Override
    public void trackPurchase(String eventName, String itemId, String itemName, String currency) {
    }

    @Override
    public void showConsent(boolean showAlways, String title, String message, EventSource source) {
    }

    @Override
    public void shareContent(ContentType type, String id) {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void trackRevenue(double amount, String currency) {
    }

    @Override
    public void openDialog(String title, String message, Article primaryArticle, Article secondaryArticle, boolean cancelIntent) {
    }

    @Override
    public void saveArticle(LibraryItem item) {
    }

    @Override
    public void openHotSpotServices(Activity activity) {
    }

    @Override
    public void openCollection(Activity activity, Collection collection) {
    }

    @Override
    public void shareIssue(Newspaper issue) {
    }
}
