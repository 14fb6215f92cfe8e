package app.analytics;

import android.app.Activity;

/**
 * Search screen events: the search field, its dropdown, and the tabs, results and "see all" links
 * of each result kind.
 */
public interface SearchEvents {
    void trackSearchDropdownClick(Activity context, String type, String term);
    void trackSearchActivated(Activity context, String term);
    void trackSearchBookClick(boolean opened);
    void trackSearchBookTabClick();
    void trackSearchBookSeeAll();
    void trackSearchArticleClick(boolean opened);
    void trackSearchArticleLoaded(int count, boolean isEmpty);
    void trackSearchArticleSeeAll();
    void trackSearchArticleTabClick();
    void trackSearchHistoryTermClick();
    void trackSearchInterestClick(boolean opened);
    void trackSearchInterestSeeAll();
    void trackSearchInterestTabClick();
    void trackSearchPublicationClick(boolean opened);
    void trackSearchPublicationSeeAll();
    void trackSearchPublicationTabClick();
    void trackSearchResults();
}
