/*
 * Implements the Navigator and NavigationEvents callbacks on top of DownloadTracker, which
 * receives the KymAnalyticsDataService at construction. Two callbacks, shareArticle and
 * removeFavorite, hand a consumer built around the given item and this listener to the result of
 * schedulers.fetch(). The rest either have empty bodies or only pass some parameters to Kotlin's
 * Intrinsics.checkNotNullParameter, so a null argument there throws and any other value returns
 * with no further effect.
 */
package app.dispatch;

import android.app.Activity;

import account.CallbackHandler;

import app.account2.ActionConsumer;
import app.analytics.NavigationEvents;
import app.analytics.Navigator;
import app.catalog.Newspaper;
import app.issue.Article;
import app.library.LibraryItem;

import com.evsanor.pressreader.android.app_oem.analytics.kym.KymAnalyticsDataService;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.reading.nativeflow.model.Collection;

import tracking.DownloadTracker;

public final class AnalyticsListener extends DownloadTracker implements Navigator, NavigationEvents {
    /**
     * Its fetch() is called afresh by each shareArticle and removeFavorite call; nothing from it
     * is kept between calls.
     */
    public final ProgressDialogCallback schedulers;
    /**
     * The same service object that the constructor passes to DownloadTracker.
     */
    public final KymAnalyticsDataService analyticsService;

    public AnalyticsListener(ProgressDialogCallback schedulers, KymAnalyticsDataService analyticsService) {
        super(analyticsService);
        this.schedulers = schedulers;
        this.analyticsService = analyticsService;
    }

    @Override
    public void shareArticle(final LibraryItem newspaper) {
        // The CallbackHandler gets this listener, the item and the code 2, in that order, and is
        // passed with pn.a_2.e into rn.g_2. The item is not null-checked here.
        schedulers.fetch().d(new rn.g_2<>(new CallbackHandler(AnalyticsListener.this, newspaper, 2), pn.a_2.e));
    }

    @Override
    public void removeFavorite(final LibraryItem newspaper) {
        // ActionConsumer takes its first two arguments in the reverse order from CallbackHandler
        // in shareArticle: the item first, then this listener, then 2.
        schedulers.fetch().d(new rn.g_2<>(new ActionConsumer(newspaper, AnalyticsListener.this, 2), pn.a_2.e));
    }

    @Override
    public void showStatusCode(int spaceId) {

    }

    @Override
    public void openPaywall(Activity context) {

    }

    @Override
    public void openSettings(Activity context) {

    }

    @Override
    public void openCollection(Activity context, Collection collection) {

    }

    @Override
    public void openWebPage(Activity context, String url) {

    }

    @Override
    public void openSectionPage(Activity context, Article section) {
        
    }

    @Override
    public void addFavorite(Newspaper newspaper) {

    }

    @Override
    public void openExternal(Activity context, String url) {

    }

    @Override
    public void logDownloadEvent(String s, String s1, EventSource downloadingInfo) {

    }

    @Override
    public void openSubscriptionPlans(Activity context) {}

    @Override
    public void openNotifications(Activity context) {

    }

    @Override
    public void restart() {

    }

    @Override
    public void pauseSession() {

    }

    @Override
    public void resumeSession() {

    }

    @Override
    public void openAccount(Activity context) {

    }

    @Override
    public void openSearchScreen(Activity context) {

    }

    @Override
    public void openStore(String s) {

    }

    @Override
    public void refresh() {

    }

    @Override
    public void openOnboarding(Activity context) {

    }

    @Override
    public void purchaseItem(PurchaseItem purchaseItem, Newspaper feed) {

    }

    @Override
    public void openArticle(Activity context, LibraryItem newspaper) {

    }

    @Override
    public void openIssue(Activity context, Newspaper newspaper) {

    }

    @Override
    public void bindService(String s, Service service) {

    }

    @Override
    public void openProfile(Activity context) {

    }

    @Override
    public void openMyLibrary(Activity context) {

    }

    @Override
    public void openFeed(Activity context, String newspaper, FeedSection uiSettingKey) {

    }

    @Override
    public void trackRevenue(double revenue, String currency) {

    }

    @Override
    public void saveArticle(LibraryItem createFavoriteData) {

    }

    @Override
    public void showTutorial() {

    }

    @Override
    public void openUrl(String s) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showDialog(String title, String message) {

    }

    @Override
    public void recordConsent(ConsentStatus preferences) {
        // A null preferences throws with "action" as the name in the message; a non-null value is
        // not used further.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(preferences, "action");
    }

    @Override
    public void trackNavigation(String from, String to) {
        // Throws when either name is null; the values go no further.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(from, "from");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(to, "to");
    }

    @Override
    public void openPublication(Article article) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(article, "article");
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void setNotificationsEnabled(boolean enable) {

    }

    @Override
    public void showConsent(boolean visible, String title, String message, EventSource flowType) {
        // Only flowType reaches Intrinsics.checkNotNullParameter. visible, title and message are not passed anywhere.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(flowType, "flowType");
    }

    @Override
    public void clearCache() {

    }

    @Override
    public void setFlag(String key, boolean enabled) {

    }

    @Override
    public void openDownloads(Activity context) {

    }

    @Override
    public void openIssueReader(Activity context, Newspaper newspaper) {
        // Only newspaper is checked, so a null context returns without error.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newspaper, "newspaper");
    }

    @Override
    public void downloadIssue(Newspaper newspaper) {

    }

    @Override
    public void dismiss() {

    }

    @Override
    public void trackOnboarding(OnboardingScreen card, PresentationAction close, HomeTab home) {
        // All three arguments are checked, and the messages name them card, action and context.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(card, "card");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(close, "action");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(home, "context");
    }

    @Override
    public void openArticleDetail(Activity context, LibraryItem newspaper) {
        // Throws if context or newspaper is null; otherwise nothing happens.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newspaper, "newspaper");
    }

    @Override
    public void setAnalyticsEnabled(boolean enable) {

    }

    @Override
    public void requestReview() {

    }

    @Override
    public void logout() {

    }

    @Override
    public void trackPurchase(String s, String s1, String s2, String s3) {

    }

    @Override
    public void setIssueFavorite(Newspaper newspaper, boolean favorites) {

    }

    @Override
    public void openTopic(String section) {
        // Throws on a null section, whereas openSearch just below makes no such check on its term.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(section, "section");
    }

    @Override
    public void openSearch(String term) {

    }

    @Override
    public void openMyNews(Activity context) {

    }

    @Override
    public void openDialog(String title, String message, Article positive, Article negative, boolean success) {

    }

    @Override
    public void openHome(Activity context) {

    }

    @Override
    public void clearSession() {

    }

    @Override
    public void openSection(Activity context, Article article) {
        // context is checked before article, so when both are null the message names context.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(article, "article");
    }

    @Override
    public void openContent(ContentType content, String title) {
        // content is checked before title, so when both are null the message names content.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(content, "content");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(title, "title");
    }

    @Override
    public void trackScreenView() {

    }

    @Override
    public void openShare(Activity context, String title, String term) {
        // title is not passed on; only context and term reach Intrinsics.checkNotNullParameter.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(term, "term");
    }
}
