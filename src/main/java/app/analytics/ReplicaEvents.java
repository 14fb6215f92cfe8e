package app.analytics;

import android.app.Activity;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.reading.nativeflow.model.Collection;

import app.catalog.Newspaper;
import app.issue.Article;
import app.library.LibraryItem;

/**
 * Reading, screen, account and purchase events beyond the Navigator's: replica and issue views,
 * sponsor PDFs, translation, sign-in and sign-up, trials and subscriptions.
 */
public interface ReplicaEvents {
    void setIssueFavorite(Newspaper newspaper, boolean enabled);
    void purchaseItem(Navigator.PurchaseItem item, Newspaper newspaper);
    void shareArticle(LibraryItem article);
    void trackReplicaPage(LibraryItem item);
    void trackEmailPermission(String source, boolean granted);
    void openReplica(Activity context, LibraryItem newspaper);
    void trackIssueDateChanged(int age);
    void openMySubscriptions(Activity activity);
    void openFreeTrial(Activity activity);
    void openPublicationDetails(Activity activity);
    void openSupplement(Activity activity);
    void trackMainMenu(String item);
    void trackTrialSubscriptionStarted();
    void trackSourceAndFeed();
    void openSignIn(Activity activity);
    void trackAccountDelete(boolean succeeded);
    void trackAutoTranslatedOn(boolean enabled);
    void trackSingleIssuePurchased();
    void trackAllPaymentOptions();
    void trackSignUp(String method);
    void openSplash(Activity activity);
    void trackSignInForm();
    void trackThreshold30ArticlesFeed();
    void openWelcome(Activity activity);
    void trackSignUpScreen();
    void trackPremiumSubscriptionPurchased();
    void openSettings(String section);
    void trackThreshold10ArticlesFeed();
    void trackBookmarkAdded(Article article);
    void trackPaymentRestore(String status, String message);
    void trackSubscribeToReadButton(String source);
    void openLatestNews(Activity activity);
    void openExpiredFreeTrial(Activity activity);
    void trackSignUpForm();
    void trackThreshold10IssuesOpen();
    void trackBundleSubscriptionPurchased();
    void openLatestIssues(Activity activity);
    void openBookmarks(Activity activity, Collection collection);
    void trackLogin(String method, Service service);
    void trackStoriesNavigation(String name, String date, Article storyFrom, Article storyTo, boolean forward);
    void removeFavorite(Newspaper newspaper);
    void trackAutoTranslationPair(boolean enabled, String fromLanguage, String toLanguage, Navigator.EventSource flowType);
    void trackShare(Navigator.ContentType content, String title);
    void trackAutoTranslationPairRemove(String fromLanguage, String toLanguage, Navigator.EventSource flowType);
    void trackSponsorPdfCarousel(Activity activity, int position, String title);
    void openCatalog(Activity activity, String section);
    void trackAutoTranslationPairPopUp(Navigator.ConsentStatus action);
    void trackTranslate(String from, String to);
    void trackSponsorPdfWelcomeMessage(int position, String title);
    void trackTranslatedIssue(String sourceLanguage, String targetLanguage, String issueId, String issueTitle);
}
