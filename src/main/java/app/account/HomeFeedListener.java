package app.account;

import android.view.View;

import app.issue.Article;

import com.evsanor.pressreader.android.mylibrary.NewspaperInfo;
import com.evsanor.pressreader.android.reading.nativeflow.model.HomeFeedSection;

import actions.ArticleAction;
import app.pageset.ArticleSource2;

/**
 * Callbacks from the home feed for article actions, section selection, label taps and refresh.
 */
public interface HomeFeedListener {
    void onArticleAction(Article article, ArticleAction articleAction);

    void onArticleDeleted(Article article);

    void onArticleMenu(Article article, View view);

    void onArticleOpened(Article article);

    void onArticleSaved(Article article);

    void onArticleShared(Article article);

    void onArticleTagged(Article article, String str);

    void onLabelClick(ArticleSource2 articleSource2, View view);

    void onMoreClicked();

    void onNewspaperInfo(NewspaperInfo newspaperInfo);

    void onRefresh();

    void onSectionSelected(HomeFeedSection homeFeedSection);

    /** The reader followed the section; listeners that keep no followed sections ignore it. */
    default void onSectionFollowed(HomeFeedSection homeFeedSection) {
    }

    /** Loads the feed again; the flag tells whether cached pages are dropped, which listeners may ignore. */
    default void reload(boolean force) {
        onRefresh();
    }

    /**
     * Unlike onRefresh, this carries a state flag rather than reporting an event.
     */
    void setRefreshing(boolean z);
}
