package app.analytics;

import android.app.Activity;

import app.catalog.Newspaper;
import app.library.LibraryItem;

/**
 * Navigation and sharing events beyond the Navigator's, that the KYM analytics listener receives.
 */
public interface NavigationEvents {
    void openAccount(Activity context);
    void openContent(Navigator.ContentType content, String title);
    void openExternal(Activity context, String url);
    void openHome(Activity context);
    void openMyNews(Activity context);
    void openPaywall(Activity context);
    void openShare(Activity context, String title, String term);
    void openStore(String store);
    void openSubscriptionPlans(Activity context);
    void purchaseItem(Navigator.PurchaseItem purchaseItem, Newspaper newspaper);
    void setIssueFavorite(Newspaper newspaper, boolean favorite);
    void shareArticle(LibraryItem item);
    void trackNavigation(String from, String to);
}
