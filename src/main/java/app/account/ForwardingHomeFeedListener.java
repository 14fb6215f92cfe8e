/*
 * Passes every HomeFeedListener callback to a wrapped listener, keeping no state of its own. Some
 * methods first run Kotlin's null check on a parameter, so a null article, anchor view, newspaper
 * info or selected section throws there before the delegate sees it. Unchecked parameters reach
 * the delegate as given, null included. Every override is final, so a subclass can add members but
 * cannot change how a call is forwarded.
 */
package app.account;

import android.view.View;

import app.issue.Article;

import com.evsanor.pressreader.android.mylibrary.NewspaperInfo;
import com.evsanor.pressreader.android.reading.nativeflow.model.HomeFeedSection;

import actions.ArticleAction;
import app.pageset.ArticleSource2;

import kotlin.jvm.internal.Intrinsics;

public class ForwardingHomeFeedListener implements HomeFeedListener {
    /**
     * Receives every call unchanged; if it is null, each callback throws NullPointerException.
     */
    public final HomeFeedListener delegate;

    public ForwardingHomeFeedListener(HomeFeedListener homeFeedListener) {
        this.delegate = homeFeedListener;
    }

    @Override // app.account.HomeFeedListener
    public final void onArticleAction(Article article, ArticleAction articleAction) {
        this.delegate.onArticleAction(article, articleAction);
    }

    @Override // app.account.HomeFeedListener
    public final void onArticleDeleted(Article article) {
        Intrinsics.checkNotNullParameter(article, "article");
        this.delegate.onArticleDeleted(article);
    }

    @Override // app.account.HomeFeedListener
    public final void onArticleMenu(Article article, View view) {
        Intrinsics.checkNotNullParameter(article, "mArticle");
        this.delegate.onArticleMenu(article, view);
    }

    @Override // app.account.HomeFeedListener
    public final void onArticleOpened(Article article) {
        Intrinsics.checkNotNullParameter(article, "article");
        this.delegate.onArticleOpened(article);
    }

    @Override // app.account.HomeFeedListener
    public final void onArticleSaved(Article article) {
        Intrinsics.checkNotNullParameter(article, "article");
        this.delegate.onArticleSaved(article);
    }

    @Override // app.account.HomeFeedListener
    public final void onArticleShared(Article article) {
        this.delegate.onArticleShared(article);
    }

    @Override // app.account.HomeFeedListener
    public final void onArticleTagged(Article article, String str) {
        this.delegate.onArticleTagged(article, str);
    }

    @Override // app.account.HomeFeedListener
    public final void onLabelClick(ArticleSource2 articleSource2, View view) {
        // Only the anchor view is checked; the source is passed on even when it is null.
        Intrinsics.checkNotNullParameter(view, "anchor");
        this.delegate.onLabelClick(articleSource2, view);
    }

    @Override // app.account.HomeFeedListener
    public final void onMoreClicked() {
        this.delegate.onMoreClicked();
    }

    @Override // app.account.HomeFeedListener
    public final void onNewspaperInfo(NewspaperInfo newspaperInfo) {
        Intrinsics.checkNotNullParameter(newspaperInfo, "newspaperInfo");
        this.delegate.onNewspaperInfo(newspaperInfo);
    }

    @Override // app.account.HomeFeedListener
    public final void onRefresh() {
        this.delegate.onRefresh();
    }

    @Override // app.account.HomeFeedListener
    public final void onSectionSelected(HomeFeedSection homeFeedSection) {
        Intrinsics.checkNotNullParameter(homeFeedSection, "section");
        this.delegate.onSectionSelected(homeFeedSection);
    }

    /**
     * Overridden rather than left to the interface default, which does nothing, so the delegate's
     * own follow handling runs.
     */
    @Override // app.account.HomeFeedListener
    public final void onSectionFollowed(HomeFeedSection homeFeedSection) {
        this.delegate.onSectionFollowed(homeFeedSection);
    }

    /**
     * Forwarded so the delegate's reload receives the force flag. The interface default would
     * instead call this class's onRefresh, which forwards only a flag-less refresh.
     */
    @Override // app.account.HomeFeedListener
    public final void reload(boolean force) {
        this.delegate.reload(force);
    }

    @Override // app.account.HomeFeedListener
    public final void setRefreshing(boolean z) {
        this.delegate.setRefreshing(z);
    }
}
