/*
 * Adapts a HomeFeedListener to the related-stories view's listener. It forwards article-menu and
 * delete events unchanged, so related articles reach the same handlers as feed articles.
 */
package app.download;

import android.view.View;

import com.evsanor.pressreader.android.reading.nativeflow.views.RelatedStoriesView;

import app.issue.Article;

import app.account.HomeFeedListener;

public final class RelatedStoriesListener implements RelatedStoriesView.Listener {
    public final HomeFeedListener listener;

    public RelatedStoriesListener(HomeFeedListener homeFeedListener) {
        this.listener = homeFeedListener;
    }

    @Override
    public final void onArticleMenu(Article article, View view) {
        this.listener.onArticleMenu(article, view);
    }

    @Override
    public final void onArticleDeleted(Article article) {
        this.listener.onArticleDeleted(article);
    }
}
