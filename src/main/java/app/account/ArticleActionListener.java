package app.account;

import android.view.View;

import home.HomeSection;

import java.util.Date;

/**
 * Adds section-level date and overflow clicks to the home feed callbacks.
 */
public interface ArticleActionListener extends HomeFeedListener {
    void onDateClick(HomeSection.SectionType sectionType, View view, String str, Date date);

    void onOverflowClick(HomeSection.SectionType sectionType, View view);

    /** The recommended card's action was tapped; listeners that keep no bookmarks ignore it. */
    default void onBookmark(boolean z) {
    }
}
