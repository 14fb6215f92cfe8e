/*
 * Declares the app-facing contract for navigation, session handling, favorites, downloads,
 * purchases and analytics events, plus the value types those calls take. Methods that open screens
 * take the current Activity. Tracking and consent methods take the labelled enums declared below,
 * whose getValue returns the string each constant was built with. PurchaseItem bundles one
 * purchase's details for purchaseItem and is an immutable value compared field by field. The
 * interface itself holds no state, and every enum label and PurchaseItem field is final once
 * built.
 */
package app.analytics;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.reading.nativeflow.model.Collection;

import app.catalog.Newspaper;
import app.issue.Article;
import kotlin.jvm.internal.Intrinsics;
import app.library.LibraryItem;

public interface Navigator {
    void openSettings(Activity activity);
    void restart();
    void openDownloads(Activity activity);
    void openMyLibrary(Activity activity);
    void openNotifications(Activity activity);
    void showStatusCode(int statusCode);
    void openIssue(Activity activity, Newspaper issue);
    void openLink(String link);
    void openFeed(Activity activity, String title, FeedSection section);
    void resumeSession();
    void refresh();
    void logDownloadEvent(String itemId, String itemName, EventSource eventSource);
    void openProfile(Activity activity);
    void openIssueReader(Activity activity, Newspaper issue);
    void setAnalyticsEnabled(boolean selected);
    void setNotificationsEnabled(boolean selected);
    void clearCache();
    void addFavorite(Newspaper favorite);
    void clearSession();
    void logEvent(String eventName, String value);
    void openHelp(Activity activity);
    void openArticleDetail(Activity activity, LibraryItem item);
    void openTopic(String topic);
    void openOnboarding(Activity activity);
    void setFlag(String flag, boolean set);
    void setIssueFavorite(LibraryItem item, boolean fromPreview);
    void openArticle(Activity activity, LibraryItem item);
    void openSection(Activity activity, Article article);
    void purchaseItem(PurchaseItem item, LibraryItem libraryItem);
    void pauseSession();
    void downloadIssue(Newspaper newspaper);
    void dismiss();
    void removeFavorite(LibraryItem item);
    void recordConsent(ConsentStatus status);
    void openSearchScreen(Activity activity);
    /**
     * Takes three separate enums, so the onboarding screen, the action taken on it and the home
     * tab are passed as fixed labelled constants rather than free text.
     */
    void trackOnboarding(OnboardingScreen screen, PresentationAction action, HomeTab homeTab);
    void logout();
    void showTutorial();
    void openUrl(String url);
    void openWebPage(Activity activity, String content);
    void bindService(String serviceName, Service service);
    void requestReview();
    void openPublication(Article article);
    void showDialog(String title, String message);
    void openSearch(String term);
    void openPublications(Activity activity);
    void openAccounts(Activity activity);
    void openContent(Activity activity, String contentId, String contentType);
    void openBooks(Activity activity);
    void trackScreenView();
    void openSectionPage(Activity activity, Article article);
    void openPage(Activity activity, String page);
    void trackPurchase(String eventName, String itemId, String itemName, String currency);
    void showConsent(boolean showAlways, String title, String message, EventSource source);
    void shareContent(ContentType type, String id);
    void showLoading();
    void hideLoading();
    void trackRevenue(double amount, String currency);
    void openDialog(
            final String title,
            final String message,
            final Article primaryArticle,
            final Article secondaryArticle,
            final boolean cancelIntent
    );
    void saveArticle(final LibraryItem item);
    void openHotSpotServices(Activity activity);
    void openCollection(Activity activity, Collection collection);
    void shareIssue(Newspaper issue);

    /**
     * Each constant carries a label returned by getValue, and the label need not match the
     * constant name: Newspaper yields "Issue replica" and OnboardingInterest yields "Onboarding
     * Interests".
     */
    enum FeedSection {
        ForYou("For You"), Publications("Publications"), OnboardingInterest("Onboarding Interests"), Newspaper("Issue replica");

        private final String value;

        FeedSection(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * Labels are lowercase snake_case, e.g. DOWNLOADED_ISSUE.getValue() returns
     * "downloaded_issue"; logDownloadEvent and showConsent take these constants.
     */
    enum EventSource {
        DOWNLOADED_ARTICLE("downloaded_article"),
        DOWNLOADED_ISSUE("downloaded_issue"),
        SETTINGS("settings");

        private final String value;

        EventSource(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * Unlike the neighbouring enums it carries no label, so its only string form is the constant
     * name from name() or toString().
     */
    enum ContentType {
        Article, Issue, Comment, Campaign
    }

    enum ConsentStatus {
        PRESENTED("presented"), ALLOWED("allowed"), DENIED("denied");

        private final String value;

        ConsentStatus(@NonNull String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    enum OnboardingScreen {
        /**
         * Labels are title case with spaces, e.g. PersonalizationCompleted yields "Personalization
         * Completed".
         */
        PremiumTrial("Premium Trial"), HotSpotServices("HotSpot Services"), Personalization("Personalization"), PersonalizationCompleted("Personalization Completed"), Books("Books");

        private final String value;

        OnboardingScreen(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    enum PresentationAction {
        /**
         * Labels are the lowercase constant names, e.g. Proceed yields "proceed".
         */
        Close("close"), Proceed("proceed"), Presented("presented");

        private final String value;

        PresentationAction(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    enum HomeTab {
        /**
         * ForYou and Publications share their labels with FeedSection, so a label string alone
         * does not tell which enum produced it.
         */
        ForYou("For You"), Publications("Publications"), Accounts("Accounts");

        private final String value;

        HomeTab(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    enum PurchaseCategory {
        /**
         * Because PurchaseItem requires a non-null category, Unknown (label "unknown") is the
         * value available when neither Subscription nor SingleCopy applies.
         */
        Subscription("subscription"), SingleCopy("single_copy"), Unknown("unknown");

        private final String value;

        PurchaseCategory(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * Immutable bundle of one purchase, passed to purchaseItem. Its equals, hashCode and toString
     * cover the same eight fields in the same order, so two items that are equal always hash
     * alike.
     */
    final class PurchaseItem {
        public final @NonNull
        String itemId;
        public final @NonNull
        String itemName;
        public final @NonNull
        PurchaseCategory itemCategory;
        public final double price;
        public final @NonNull String currency;
        /**
         * Fixed at 1 for every instance and not settable through the constructor, so it never
         * makes two items unequal, though it still feeds hashCode and toString.
         */
        public final int quantity = 1;
        public final double value;
        public final boolean isPremium;

        public PurchaseItem(@NonNull String itemId, @NonNull String itemName, @NonNull PurchaseCategory itemCategory, double price, @NonNull String currency, double value, boolean isPremium) {
            super();
            // Each reference argument is checked before any field is assigned, so a null fails
            // with an exception naming the parameter and no half-built item can exist. The
            // primitives price, value and isPremium need no check.
            Intrinsics.checkNotNullParameter(itemId, "itemId");
            Intrinsics.checkNotNullParameter(itemName, "itemName");
            Intrinsics.checkNotNullParameter(itemCategory, "itemCategory");
            Intrinsics.checkNotNullParameter(currency, "currency");
            this.itemId = itemId;
            this.itemName = itemName;
            this.itemCategory = itemCategory;
            this.price = price;
            this.currency = currency;
            this.value = value;
            this.isPremium = isPremium;
        }

        @Override
        public int hashCode() {
            // Folds the fields in declaration order with multiplier 31, letting int overflow wrap.
            // With itemId hashing to a and itemName to b, the second step gives (b + 31a) * 31 =
            // 961a + 31b. isPremium adds 1 or 0 at the end with no final multiply.
            int result = itemId.hashCode() * 31;
            result = (itemName.hashCode() + result) * 31;
            result = (itemCategory.hashCode() + result) * 31;
            result = (Double.hashCode(price) + result) * 31;
            result = (currency.hashCode() + result) * 31;
            result = (Integer.hashCode(quantity) + result) * 31;
            result = (Double.hashCode(value) + result) * 31;
            return result + (isPremium ? 1 : 0);
        }

        @Override
        public String toString() {
            // Produces Kotlin data-class style text, e.g. PurchaseItem(itemId=..., ...,
            // quantity=1, ..., isPremium=true), always including the fixed quantity.
            return "PurchaseItem(itemId=" + itemId + ", itemName=" + itemName + ", itemCategory=" + itemCategory
                    + ", price=" + price + ", currency=" + currency + ", quantity=" + quantity + ", value=" + value
                    + ", isPremium=" + isPremium + ')';
        }

        @Override
        public boolean equals(Object o) {
            // Compares fields in the same order as hashCode and returns at the first difference;
            // the instanceof test also rejects null and other types.
            if (this == o) {
                return true;
            }
            if (!(o instanceof PurchaseItem)) {
                return false;
            }
            PurchaseItem other = (PurchaseItem) o;
            // Intrinsics.areEqual is a null-tolerant equals; these fields are already non-null
            // because the constructor checks them.
            if (!Intrinsics.areEqual(itemId, other.itemId)) {
                return false;
            }
            if (!Intrinsics.areEqual(itemName, other.itemName)) {
                return false;
            }
            // Enum constants are singletons, so reference comparison is enough here.
            if (itemCategory != other.itemCategory) {
                return false;
            }
            // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which
            // matches Double.hashCode, unlike ==.
            if (Double.compare(price, other.price) != 0) {
                return false;
            }
            if (!Intrinsics.areEqual(currency, other.currency)) {
                return false;
            }
            if (quantity != other.quantity) {
                return false;
            }
            if (Double.compare(value, other.value) != 0) {
                return false;
            }
            return isPremium == other.isPremium;
        }
    }
}
