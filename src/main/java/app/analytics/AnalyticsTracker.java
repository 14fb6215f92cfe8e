/*
 * Turns navigation, search, purchase, translation and sponsor events into single text messages.
 * Most methods copy the shared instance ot.a_2.a into a local, call its o with this tag, and then
 * pass one string to its a; that string is a fixed event name, often followed by some of the
 * arguments. The three search-book methods instead call a two-argument a with the literal
 * "Analytics". The HotSpotHelper given at construction is read only by the two sponsor PDF
 * methods, which take the hotspot id and industry from its info. shareArticle, saveArticle and
 * trackScreenView do nothing.
 */
package app.analytics;

import android.app.Activity;

import app.issue.Article;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.reading.nativeflow.model.Collection;

import app.catalog.Newspaper;

import app.library.LibraryItem;

import hotspot.HotSpotHelper;
import trackers.BaseTracker;

/**
 * Implements Navigator, SearchEvents and ReplicaEvents on top of BaseTracker; every override is
 * final, and the only state is the two final fields set in the constructor.
 */
public final class AnalyticsTracker extends BaseTracker implements Navigator, SearchEvents, ReplicaEvents {
    /**
     * Supplies info.hotspotId and info.industry to the sponsor PDF messages; those methods
     * dereference it on every call, so it must be non-null when they run.
     */
    public final HotSpotHelper hotzoneController;
    /**
     * Always "Analytics", set in the constructor; passed to o before every message except the
     * three search-book ones, which pass the same text as a literal.
     */
    public final String tag;

    @Override
    public final void openSection(Activity context, Article article) {
        // Each tracking method follows this pattern: take ot.a_2.a into a local, call o with the
        // tag, and then call a once with the finished message.
        ot.a_2.a_3 logger = ot.a_2.a;
        logger.o(this.tag);
        // The article title follows the prefix after one space, so the title "Budget" gives
        // "screen_PR_Comments Budget"; a null title would print as "null" through string
        // concatenation.
        logger.a("screen_PR_Comments " + article.getTitle());
    }

    @Override
    public final void openIssueReader(Activity activity, Newspaper newspaper) {
        ot.a_2.a_3 logger = ot.a_2.a;
        logger.o(this.tag);
        // The newspaper is dereferenced with no check, so it must be non-null; the title "Daily"
        // yields "screen_PR_Issue_Order Daily".
        logger.a("screen_PR_Issue_Order " + newspaper.getTitle());
    }

    @Override
    public final void setIssueFavorite(Newspaper newspaper, boolean enabled) {
        ot.a_2.a_3 logger = ot.a_2.a;
        logger.o(this.tag);
        // The boolean renders as true or false, so "Daily" switched on yields
        // "PR_AutoDownload_Switched Daily true".
        logger.a("PR_AutoDownload_Switched " + newspaper.getTitle() + ' ' + enabled);
    }

    @Override
    public final void purchaseItem(Navigator.PurchaseItem item, Newspaper newspaper) {
        // These three locals receive the content id, the title and the category in turn, and each
        // one falls back to its own placeholder.
        String str;
        String str2;
        String str3;
        ot.a_2.a_3 logger = ot.a_2.a;
        logger.o(this.tag);
        // Builds one space-separated line in a fixed order: id, name, category value, price,
        // currency, quantity, value, content id, content name and content category.
        StringBuilder sbA = new StringBuilder("add_to_cart ");
        sbA.append(item.itemId);
        sbA.append(' ');
        sbA.append(item.itemName);
        sbA.append(' ');
        sbA.append(item.itemCategory.getValue());
        sbA.append(' ');
        // %.2f rounds to two decimals and uses the default locale's separator, so 9.999 becomes
        // "10.00", and 4.5 becomes "4.50" where '.' is the separator.
        String str4 = String.format("%.2f", Double.valueOf(item.price));
        sbA.append(str4);
        sbA.append(' ');
        sbA.append(item.currency);
        sbA.append(' ');
        sbA.append(item.quantity);
        sbA.append(' ');
        // The value is formatted the same way as the price and is not computed from the quantity
        // here.
        String str5 = String.format("%.2f", Double.valueOf(item.value));
        sbA.append(str5);
        sbA.append(' ');
        // The assignment sits inside the test, so a null newspaper or a null contentId both leave
        // the placeholder; otherwise str holds contentId.
        if (newspaper == null || (str = newspaper.contentId) == null) {
            str = "<NO CONTENT_ID>";
        }
        sbA.append(str);
        sbA.append(' ');
        // The title uses the same inline-assignment pattern, and a null newspaper or a null title
        // falls back to the placeholder.
        if (newspaper == null || (str2 = newspaper.getTitle()) == null) {
            str2 = "<NO CONTENT_NAME>";
        }
        sbA.append(str2);
        sbA.append(' ');
        // The category needs two null checks, one on the newspaper and one on its type, before
        // getAnalyticsName; a null result from that call also falls back to the placeholder.
        Newspaper.PublicationType publicationType = newspaper != null ? newspaper.type : null;
        str3 = publicationType != null ? publicationType.getAnalyticsName() : null;
        sbA.append(str3 == null ? "<NO CONTENT_CATEGORY>" : str3);
        // Example: id 42, name Pass, category value sub, price 4.5, currency USD, quantity 1,
        // value 4.5 and a null newspaper give "add_to_cart 42 Pass sub 4.50 USD 1 4.50 <NO
        // CONTENT_ID> <NO CONTENT_NAME> <NO CONTENT_CATEGORY>".
        logger.a(sbA.toString());
    }

    @Override
    public final void shareArticle(LibraryItem article) {
    }

    @Override
    public final void saveArticle(LibraryItem article) {
    }

    @Override
    public final void trackReplicaPage(LibraryItem item) {
        ot.a_2.a_3 logger = ot.a_2.a;
        logger.o(this.tag);
        logger.a("trackReplicaPage");
    }

    @Override
    public final void trackScreenView() {
    }

    @Override
    public final void trackEmailPermission(String source, boolean granted) {
        ot.a_2.a_3 logger = ot.a_2.a;
        logger.o(this.tag);
        // The source and the flag are joined with single spaces, so "signup" and false give
        // "PR_Email_Permission signup false".
        logger.a("PR_Email_Permission " + source + " " + granted);
    }

    @Override
    public final void openArticle(Activity context, LibraryItem newspaper) {
        ot.a_2.a_3 logger = ot.a_2.a;
        logger.o(this.tag);
        // Reads the name through getPublication() with no check, so the item and its publication
        // must both be non-null.
        logger.a("screen_PR_Issue_Flow " + newspaper.getPublication().getName());
    }

    @Override
    public final void openReplica(Activity context, LibraryItem newspaper) {
        ot.a_2.a_3 logger = ot.a_2.a;
        logger.o(this.tag);
        // The same lookup as openArticle with a different prefix, so a publication named "Daily"
        // gives "screen_PR_Replica Daily".
        logger.a("screen_PR_Replica " + newspaper.getPublication().getName());
    }

    @Override
    public final void trackSearchDropdownClick(Activity context, String type, String term) {
        ot.a_2.a_3 logger = ot.a_2.a;
        logger.o(this.tag);
        // The type and the term are joined with spaces, so "title" and "news" give
        // "PR_Search_Dropdown_Clicked title news".
        logger.a("PR_Search_Dropdown_Clicked " + type + " " + term);
    }

    @Override
    public final void trackSearchActivated(Activity context, String term) {
        ot.a_2.a_3 logger = ot.a_2.a;
        logger.o(this.tag);
        logger.a("PR_Search_Activated " + term);
    }

    @Override
    public final void trackIssueDateChanged(int age) {
        ot.a_2.a_3 logger = ot.a_2.a;
        logger.o(this.tag);
        // The age is written directly after "age=", so 3 gives "PR_Issue_Date_Changed age=3".
        logger.a("PR_Issue_Date_Changed age=" + age);
    }

    @Override
    public final void openMySubscriptions(Activity activity) {
        ot.a_2.a_3 logger = ot.a_2.a;
        logger.o(this.tag);
        logger.a("screen_PR_MySubscriptions");
    }

    @Override
    public final void openFreeTrial(Activity activity) {
        ot.a_2.a_3 logger = ot.a_2.a;
        logger.o(this.tag);
        logger.a("screen_free_trial");
    }

    @Override
    public final void openPublicationDetails(Activity activity) {
        ot.a_2.a_3 logger = ot.a_2.a;
        logger.o(this.tag);
        logger.a("screen_explore_publication_details");
    }

    @Override
    public final void openSupplement(Activity activity) {
        ot.a_2.a_3 logger = ot.a_2.a;
        logger.o(this.tag);
        logger.a("screen_explore_supplement_screen");
    }

    @Override
    public final void trackMainMenu(String item) {
        ot.a_2.a_3 logger = ot.a_2.a;
        logger.o(this.tag);
        // The menu item text is appended after one space, so "Settings" gives "PR_Main_Menu
        // Settings".
        logger.a("PR_Main_Menu " + item);
    }

    @Override
    public final void trackTrialSubscriptionStarted() {
        ot.a_2.a_3 logger = ot.a_2.a;
        logger.o(this.tag);
        logger.a("PR_TrialSubscriptionStarted");
    }

    @Override
    public final void trackSourceAndFeed() {
        ot.a_2.a_3 logger = ot.a_2.a;
        logger.o(this.tag);
        logger.a("PR_SourceAndFeed");
    }

    @Override
    public final void openSignIn(Activity activity) {
        ot.a_2.a_3 logger = ot.a_2.a;
        logger.o(this.tag);
        logger.a("screen_auth_sign_in");
    }

    @Override
    public final void trackAccountDelete(boolean succeeded) {
        ot.a_2.a_3 logger = ot.a_2.a;
        logger.o(this.tag);
        logger.a("PR_Account_Delete");
    }

    @Override
    public final void trackAutoTranslatedOn(boolean enabled) {
        ot.a_2.a_3 logger = ot.a_2.a;
        logger.o(this.tag);
        logger.a("PR_Auto_Translated_On");
    }

    @Override
    public final void trackSingleIssuePurchased() {
        ot.a_2.a_3 logger = ot.a_2.a;
        logger.o(this.tag);
        logger.a("PR_SingleIssuePurchased");
    }

    @Override
    public final void trackAllPaymentOptions() {
        ot.a_2.a_3 logger = ot.a_2.a;
        logger.o(this.tag);
        logger.a("PR_All_Payment_Options");
    }

    @Override
    public final void trackSignUp(String method) {
        ot.a_2.a_3 logger = ot.a_2.a;
        logger.o(this.tag);
        // The method is written after "method=", so "email" gives "event_sign_up  method=email",
        // keeping both spaces from the literal.
        logger.a("event_sign_up  method=" + method);
    }

    @Override
    public final void openSplash(Activity activity) {
        ot.a_2.a_3 logger = ot.a_2.a;
        logger.o(this.tag);
        logger.a("screen_splash");
    }

    @Override
    public final void trackSignInForm() {
        ot.a_2.a_3 logger = ot.a_2.a;
        logger.o(this.tag);
        logger.a("event_PR_Signin_Form");
    }

    @Override
    public final void trackThreshold30ArticlesFeed() {
        ot.a_2.a_3 logger = ot.a_2.a;
        logger.o(this.tag);
        logger.a("PR_Threshold_30articlesFeed");
    }

    @Override
    public final void openWelcome(Activity activity) {
        ot.a_2.a_3 logger = ot.a_2.a;
        logger.o(this.tag);
        logger.a("screen_welcome");
    }

    @Override
    public final void trackSignUpScreen() {
        ot.a_2.a_3 logger = ot.a_2.a;
        logger.o(this.tag);
        logger.a("screen_auth_sign_up");
    }

    @Override
    public final void trackPremiumSubscriptionPurchased() {
        ot.a_2.a_3 logger = ot.a_2.a;
        logger.o(this.tag);
        logger.a("PR_PremiumSubscriptionPurchased");
    }

    @Override
    public final void openSettings(String section) {
        ot.a_2.a_3 logger = ot.a_2.a;
        logger.o(this.tag);
        // A null section would print as "null" through concatenation, giving "screen_PR_Settings
        // null".
        logger.a("screen_PR_Settings " + section);
    }

    @Override
    public final void trackThreshold10ArticlesFeed() {
        ot.a_2.a_3 logger = ot.a_2.a;
        logger.o(this.tag);
        logger.a("PR_Threshold_10articlesFeed");
    }

    @Override
    public final void trackBookmarkAdded(Article article) {
        ot.a_2.a_3 logger = ot.a_2.a;
        logger.o(this.tag);
        // The article is dereferenced for its title, so it must be non-null; "Budget" gives
        // "PR_Bookmark_Changed added for Budget".
        logger.a("PR_Bookmark_Changed added for " + article.getTitle());
    }

    @Override
    public final void trackPaymentRestore(String status, String message) {
        ot.a_2.a_3 logger = ot.a_2.a;
        logger.o(this.tag);
        // The status and the message are joined by single spaces, so "ok" and "done" give
        // "PR_Payment_Restore ok done".
        logger.a("PR_Payment_Restore " + status + " " + message);
    }

    @Override
    public final void trackSubscribeToReadButton(String source) {
        ot.a_2.a_3 logger = ot.a_2.a;
        logger.o(this.tag);
        logger.a("PR_UI_SubscribeToReadButton " + source);
    }

    @Override
    public final void openLatestNews(Activity activity) {
        ot.a_2.a_3 logger = ot.a_2.a;
        logger.o(this.tag);
        logger.a("screen_home_latest_news");
    }

    @Override
    public final void openAccounts(Activity activity) {
        ot.a_2.a_3 logger = ot.a_2.a;
        logger.o(this.tag);
        logger.a("screen_PR_Accounts");
    }

    @Override
    public final void openExpiredFreeTrial(Activity activity) {
        ot.a_2.a_3 logger = ot.a_2.a;
        logger.o(this.tag);
        logger.a("screen_expired_free_trial");
    }

    @Override
    public final void trackSignUpForm() {
        ot.a_2.a_3 logger = ot.a_2.a;
        logger.o(this.tag);
        logger.a("event_PR_Signup_Form");
    }

    @Override
    public final void trackThreshold10IssuesOpen() {
        ot.a_2.a_3 logger = ot.a_2.a;
        logger.o(this.tag);
        logger.a("PR_Threshold_10issuesopen");
    }

    @Override
    public final void trackBundleSubscriptionPurchased() {
        ot.a_2.a_3 logger = ot.a_2.a;
        logger.o(this.tag);
        logger.a("PR_BundleSubscriptionPurchased");
    }

    @Override
    public final void openLatestIssues(Activity activity) {
        ot.a_2.a_3 logger = ot.a_2.a;
        logger.o(this.tag);
        logger.a("screen_home_latest_issues");
    }

    @Override
    public final void openBookmarks(Activity activity, Collection collection) {
        ot.a_2.a_3 logger = ot.a_2.a;
        logger.o(this.tag);
        // Reads collection.name directly, so the collection must be non-null.
        logger.a("screen_PR_Bookmarks " + collection.name);
    }

    @Override
    public final void openFeed(Activity activity, String title, Navigator.FeedSection contextName) {
        ot.a_2.a_3 logger = ot.a_2.a;
        logger.o(this.tag);
        // The FeedSection is concatenated through its string form, which follows the word "on"
        // after the title.
        logger.a("screen_PR_Search " + title + " on " + contextName);
    }

    @Override
    public final void trackSearchBookClick(boolean opened) {
        // Passes the literal tag and the message together to the two-argument a without calling o
        // first; the literal matches the value of the tag field.
        ot.a_2.a.a("Analytics", "PR_SearchBookClick " + opened);
    }

    @Override
    public final void trackSearchBookTabClick() {
        ot.a_2.a.a("Analytics", "PR_SearchBookTabClick");
    }

    @Override
    public final void trackSearchBookSeeAll() {
        ot.a_2.a.a("Analytics", "PR_Search_BookSeeAllClick");
    }

    @Override
    public final void trackLogin(String method, Service service) {
        ot.a_2.a_3 logger = ot.a_2.a;
        logger.o(this.tag);
        // The method is written after "method=", so "email" gives "event_login method=email".
        logger.a("event_login method=" + method);
    }

    @Override
    public final void trackStoriesNavigation(String name, String date, Article storyFrom, Article storyTo, boolean forward) {
        ot.a_2.a_3 logger = ot.a_2.a;
        logger.o(this.tag);
        // The name and the date are joined with spaces, so "Top" and "today" give
        // "storiesNavigation Top today".
        logger.a("storiesNavigation " + name + " " + date);
    }

    @Override
    public final void addFavorite(Newspaper newspaper) {
        ot.a_2.a_3 logger = ot.a_2.a;
        logger.o(this.tag);
        // The newspaper is dereferenced for its title, so it must be non-null; "Daily" gives
        // "PR_Favorite_Added Daily".
        logger.a("PR_Favorite_Added " + newspaper.getTitle());
    }

    @Override
    public final void openIssue(Activity context, Newspaper newspaper) {
        ot.a_2.a_3 logger = ot.a_2.a;
        logger.o(this.tag);
        // The newspaper title follows the prefix, so "Daily" gives "screen_PR_Listen Daily".
        logger.a("screen_PR_Listen " + newspaper.getTitle());
    }

    @Override
    public final void removeFavorite(Newspaper newspaper) {
        ot.a_2.a_3 logger = ot.a_2.a;
        logger.o(this.tag);
        // The mirror of addFavorite with the Removed event name; "Daily" gives
        // "PR_Favorite_Removed Daily".
        logger.a("PR_Favorite_Removed " + newspaper.getTitle());
    }

    @Override
    public final void trackOnboarding(Navigator.OnboardingScreen card, Navigator.PresentationAction action, Navigator.HomeTab context) {
        ot.a_2.a_3 logger = ot.a_2.a;
        logger.o(this.tag);
        // Each of the three arguments contributes its getValue(); the char ' ' joins them as text
        // because the left operand is already a String.
        logger.a("PR_Banner " + card.getValue() + ' ' + action.getValue() + ' ' + context.getValue());
    }

    @Override
    public final void openSectionPage(Activity context, Article article) {
        ot.a_2.a_3 logger = ot.a_2.a;
        logger.o(this.tag);
        logger.a("screen_PR_Article_Text " + article.getTitle());
    }

    @Override
    public final void openDownloads(Activity activity) {
        ot.a_2.a_3 logger = ot.a_2.a;
        logger.o(this.tag);
        logger.a("screen_PR_Downloaded");
    }

    @Override
    public final void trackAutoTranslationPair(boolean enabled, String fromLanguage, String toLanguage, Navigator.EventSource flowType) {
        ot.a_2.a_3 logger = ot.a_2.a;
        logger.o(this.tag);
        logger.a("PR_Auto_Translation_Pair");
    }

    @Override
    public final void trackShare(Navigator.ContentType content, String title) {
        ot.a_2.a_3 logger = ot.a_2.a;
        logger.o(this.tag);
        // The content type is concatenated through its string form, followed by one space and the
        // title.
        logger.a("PR_Shared " + content + " " + title);
    }

    @Override
    public final void trackAutoTranslationPairRemove(String fromLanguage, String toLanguage, Navigator.EventSource flowType) {
        ot.a_2.a_3 logger = ot.a_2.a;
        logger.o(this.tag);
        logger.a("PR_Auto_Translation_Pair_Remove");
    }

    @Override
    public final void trackSponsorPdfCarousel(Activity activity, int position, String title) {
        // Missing hotspot id or industry is reported as "0"
        String hotspotId = this.hotzoneController.info.hotspotId;
        // A non-empty id is read from the field again rather than from the local, but both hold
        // the same value.
        String str = (hotspotId == null || hotspotId.length() == 0) ? "0" : this.hotzoneController.info.hotspotId;
        String industry = this.hotzoneController.info.industry;
        String str2 = (industry != null && industry.length() != 0) ? this.hotzoneController.info.industry : "0";
        ot.a_2.a_3 logger = ot.a_2.a;
        logger.o(this.tag);
        // With title "X", position 2 and no hotspot data, the message is
        // "PR_SponsorPDF_tap_Carousel for X, listPosition=2, hotspotId=0, industry=0 ", including
        // the trailing space.
        logger.a("PR_SponsorPDF_tap_Carousel for " + title + ", listPosition=" + position + ", hotspotId=" + str + ", industry=" + str2 + ' ');
    }

    @Override
    public final void openCatalog(Activity activity, String section) {
        ot.a_2.a_3 logger = ot.a_2.a;
        logger.o(this.tag);
        // The section text follows the prefix, so "Sports" gives "screen_PR_Catalog Sports".
        logger.a("screen_PR_Catalog " + section);
    }

    @Override
    public final void trackAutoTranslationPairPopUp(Navigator.ConsentStatus action) {
        ot.a_2.a_3 logger = ot.a_2.a;
        logger.o(this.tag);
        logger.a("PR_Auto_Translation_Pair_PopUp");
    }

    @Override
    public final void trackRevenue(double d, String str) {
        ot.a_2.a_3 logger = ot.a_2.a;
        logger.o(this.tag);
        StringBuilder sbA = new StringBuilder("ecommerce_purchase ");
        // Uses the same %.2f default-locale formatting as purchaseItem, so 12.5 and "USD" give
        // "ecommerce_purchase 12.50 USD".
        String str2 = String.format("%.2f", Double.valueOf(d));
        sbA.append(str2);
        sbA.append(' ');
        sbA.append(str);
        logger.a(sbA.toString());
    }

    @Override
    public final void trackTranslate(String from, String to) {
        ot.a_2.a_3 logger = ot.a_2.a;
        logger.o(this.tag);
        // The two languages are joined by " to ", so "en" and "fr" give "PR_Translate en to fr".
        logger.a("PR_Translate " + from + " to " + to);
    }

    @Override
    public final void trackSponsorPdfWelcomeMessage(int position, String title) {
        // Missing hotspot id or industry is reported as "0"
        CharSequence hotspotId = this.hotzoneController.info.hotspotId;
        // The local is typed CharSequence only for the null and length check; the String field
        // itself is what gets logged.
        String str = (hotspotId == null || hotspotId.length() == 0) ? "0" : this.hotzoneController.info.hotspotId;
        CharSequence industry = this.hotzoneController.info.industry;
        String str2 = (industry != null && industry.length() != 0) ? this.hotzoneController.info.industry : "0";
        ot.a_2.a_3 logger = ot.a_2.a;
        logger.o(this.tag);
        // Same layout and trailing space as the carousel message; only the event name differs, and
        // this method takes no Activity.
        logger.a("PR_SponsorPDF_tap_WelcomeMessage for " + title + ", listPosition=" + position + ", hotspotId=" + str + ", industry=" + str2 + ' ');
    }

    @Override
    public final void trackSearchArticleClick(boolean opened) {
        ot.a_2.a_3 logger = ot.a_2.a;
        logger.o(this.tag);
        logger.a("PR_Search_Article_Click " + opened);
    }

    @Override
    public final void trackSearchArticleLoaded(int count, boolean isEmpty) {
        ot.a_2.a_3 logger = ot.a_2.a;
        logger.o(this.tag);
        // Both values are appended with spaces, so an empty result gives "PR_Search_Article_Loaded
        // 0 true".
        logger.a("PR_Search_Article_Loaded " + count + " " + isEmpty);
    }

    @Override
    public final void trackSearchArticleSeeAll() {
        ot.a_2.a_3 logger = ot.a_2.a;
        logger.o(this.tag);
        logger.a("PR_Search_Article_SeeAll_Click");
    }

    @Override
    public final void trackSearchArticleTabClick() {
        ot.a_2.a_3 logger = ot.a_2.a;
        logger.o(this.tag);
        logger.a("PR_Search_Article_Tab_Click");
    }

    @Override
    public final void trackSearchHistoryTermClick() {
        ot.a_2.a_3 logger = ot.a_2.a;
        logger.o(this.tag);
        logger.a("PR_Search_History_Term_Click");
    }

    @Override
    public final void trackSearchInterestClick(boolean opened) {
        ot.a_2.a_3 logger = ot.a_2.a;
        logger.o(this.tag);
        // The boolean follows the event name, so a click that opened something gives
        // "PR_Search_Interest_Click true".
        logger.a("PR_Search_Interest_Click " + opened);
    }

    @Override
    public final void trackSearchInterestSeeAll() {
        ot.a_2.a_3 logger = ot.a_2.a;
        logger.o(this.tag);
        logger.a("PR_Search_Interest_SeeAll_Click");
    }

    @Override
    public final void trackSearchInterestTabClick() {
        ot.a_2.a_3 logger = ot.a_2.a;
        logger.o(this.tag);
        logger.a("PR_Search_Interest_Tab_Click");
    }

    @Override
    public final void trackSearchPublicationClick(boolean opened) {
        ot.a_2.a_3 logger = ot.a_2.a;
        logger.o(this.tag);
        // The boolean follows the event name, giving "PR_Search_Publication_Click true" or "...
        // false".
        logger.a("PR_Search_Publication_Click " + opened);
    }

    @Override
    public final void trackSearchPublicationSeeAll() {
        ot.a_2.a_3 logger = ot.a_2.a;
        logger.o(this.tag);
        logger.a("PR_Search_Publication_SeeAll_Click");
    }

    @Override
    public final void trackSearchPublicationTabClick() {
        ot.a_2.a_3 logger = ot.a_2.a;
        logger.o(this.tag);
        logger.a("PR_Search_Publication_Tab_Click");
    }

    @Override
    public final void trackSearchResults() {
        ot.a_2.a_3 logger = ot.a_2.a;
        logger.o(this.tag);
        logger.a("PR_Search_Results");
    }

    /**
     * Stores the helper and fixes the tag; nothing else is set up, so every tracking method can be
     * called once construction returns.
     */
    public AnalyticsTracker(HotSpotHelper hotzoneController) {
        this.hotzoneController = hotzoneController;
        this.tag = "Analytics";
    }

    @Override
    public final void trackTranslatedIssue(String sourceLanguage, String targetLanguage, String issueId, String issueTitle) {
        ot.a_2.a_3 logger = ot.a_2.a;
        logger.o(this.tag);
        logger.a("PR_Translated_Issue");
    }
}
