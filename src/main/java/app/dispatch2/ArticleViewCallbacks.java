/*
 * Relays article-menu events for one article or page to the newspaper view that owns the menu.
 * Status and comment-count updates are written into every article of the loaded issue data that
 * matches the given id, and after each one the adapter of a flow fragment on top of the router is
 * refreshed. Comment changes also make the current page re-lay out and redraw. Close, dismiss,
 * save, share, text-view and comments actions call back into the same view, using the article when
 * one is set and otherwise the page number.
 */
package app.dispatch2;

import android.os.Bundle;
import android.view.View;

import com.evsanor.pressreader.android.NewspaperView;
import com.evsanor.pressreader.android.core.RouterFragment;
import com.evsanor.pressreader.android.flow.base.FlowFragment;
import com.evsanor.pressreader.android.newspaperview.BaseRenderView;

import app.issue.Article;
import app.issue.IssueData;
import androidx.fragment.app.Fragment;
import callbacks.StringListUtils;
import nightedition.IssueDescriptor;
import reading.ArticleViewMode;

import java.util.Iterator;

public final class ArticleViewCallbacks extends StringListUtils {
    public final NewspaperView view;
    /**
     * May be null; onOpenComments then identifies the spot by page instead of by article id.
     */
    public final Article article;
    public final int page;

    public ArticleViewCallbacks(NewspaperView view, Article article, int page) { this.view = view; this.article = article; this.page = page; }

    @Override public final void onClose() { view.onArticleMenuClosed(); }

    /**
     * Nothing happens while the issue data is not loaded. The flow adapter is notified once per
     * matching article, so three matches refresh it three times and no match refreshes it not at
     * all.
     */
    @Override public final void onStatusChanged(String str1, String str2) {
        IssueData data = view.item.issueData;
        if (data != null) {
            Iterator<Article> iterator = data.findArticles(str1).iterator();
            while (iterator.hasNext()) {
                iterator.next().status = str2;
                RouterFragment router = view.router;
                if (router != null) {
                    Fragment top = router.getTopBaseFragment();
                    if (top instanceof FlowFragment) {
                        ((FlowFragment) top).getAdapter().notifyDataSetChanged();
                    }
                }
            }
        }
    }

    /**
     * Undoes the menu's visual state: the text selection, the article highlight, the bottom bar if
     * shown, and the overlay. Nulling overlayView after removing it keeps a second dismiss from
     * trying to remove it again.
     */
    @Override public final void onDismissed() {
        view.selectionController.clear();
        view.renderView.setHighlightCurrentArticle(false, article);
        if (view.bottomBar.visible) {
            view.setBottomBarVisible(false);
        }
        View overlay = view.overlayView;
        if (overlay != null) {
            view.contentLayout.removeView(overlay);
            view.overlayView = null;
        }
    }

    @Override public final void onOpenComments() {
        // The bundle identifies the issue, and exactly one extra key is added: the article id when
        // an article is known, otherwise the page number.
        Bundle bundle = view.navigator.createIssueBundle(view.item.getTitle(), view.item.getCid(),
                view.item.getIssueDate(), view.item.getServiceName(), true);
        if (article != null) {
            bundle.putString("issue_article_id", article.getId());
        } else {
            bundle.putInt("issue_page", page);
        }
        view.closeArticleMenu(true);
        view.analytics.trackCommentsOpened(view, IssueDescriptor.of(view.item));
        view.navigator.openComments(view.router, bundle, 3);
    }

    @Override public final void onCommentsCountChanged(String str, int i) {
        IssueData data = view.item.issueData;
        if (data != null) {
            Iterator<Article> iterator = data.findArticles(str).iterator();
            while (iterator.hasNext()) {
                iterator.next().commentsCount = i;
                RouterFragment router = view.router;
                if (router != null) {
                    Fragment top = router.getTopBaseFragment();
                    if (top instanceof FlowFragment) {
                        ((FlowFragment) top).getAdapter().notifyDataSetChanged();
                    }
                }
            }
            // After all matches are updated, the layout of the current render view is invalidated
            // once and postInvalidate schedules the redraw, which may be called from any thread.
            BaseRenderView renderView = view.getCurrentRenderView();
            if (renderView != null) {
                renderView.getDisplayBox().invalidateLayout();
                renderView.postInvalidate();
            }
        }
    }

    @Override public final void onSave(Article arg0) { view.saveArticle(arg0); }

    /**
     * Moves the article into text reading mode: the popup is dismissed, the router opens the
     * article as text and highlights it, then the menu is closed. arg1 is not used.
     */
    @Override public final void onOpenTextView(Article arg0, View arg1) {
        view.dismissPopup(view.articlePopup);
        view.router.openArticle(arg0, null, ArticleViewMode.TextView);
        view.router.highlightArticle(arg0);
        view.closeArticleMenu(true);
    }

    @Override public final void onShare(Article arg0) { view.shareArticle(arg0); }
}
