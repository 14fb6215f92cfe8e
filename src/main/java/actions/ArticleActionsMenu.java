package actions;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupMenu;

import com.evsanor.pdi.android.hc.R;
import com.evsanor.pressreader.android.core.Service;

import app.article.ContextMenuPopup;
import app.article.ListMode;
import app.articles.ArticleLink;
import app.issue.Article;
import app.library.MyLibraryItem;
import app.popup.MenuOptions;
import app.presenter.StringListUtils;
import menulisteners.ArticleActionsListener;

/**
 * The reader's menus, shown at the anchor: a page's (issue info, more) and an article's, which is the article context
 * menu (ContextMenuPopup) with the entries the options allow and this menu as its presenter: Text view opens the
 * article's text, Listen the radio with the article, the closed menu tells the listener.
 */
public class ArticleActionsMenu implements StringListUtils {
    public final Activity activity;
    public final MyLibraryItem item;
    public final Service service;
    public final ArticleActionsOptions options;
    public ArticleActionsListener listener;
    public View anchor;
    public PopupMenu popup;
    public ContextMenuPopup articleMenu;
    public Article article;

    public ArticleActionsMenu(Activity activity, MyLibraryItem item, Service service, ArticleActionsOptions options) {
        this.activity = activity;
        this.item = item;
        this.service = service;
        this.options = options;
    }

    public ArticleActionsOptions getOptions() {
        return options;
    }

    public void setListener(ArticleActionsListener listener) {
        this.listener = listener;
    }

    public void setAnchor(View anchor) {
        this.anchor = anchor;
    }

    /** The page menu at a screen point. */
    public void show(int x, int y, int page, boolean issueInfoEnabled, boolean moreEnabled, boolean listenEnabled) {
        open(null, issueInfoEnabled, moreEnabled);
    }

    public void showForArticle(Article article, View anchor) {
        if (anchor != null)
            this.anchor = anchor;
        showAt(article, null, 0, 0, 0);
    }

    /** An article's menu at a screen point; without an article, the page's. */
    public void showAt(Article article, app.pageset.ArticleSource2 source, int x, int y, int uniqueId) {
        if (article == null) {
            open(null, true, true);
            return;
        }
        dismiss();
        this.article = article;
        MenuOptions menuOptions = new MenuOptions(service);
        menuOptions.page = false;
        menuOptions.save = options.canSave;
        menuOptions.listen = options.textToSpeech;
        articleMenu = new ContextMenuPopup(activity, ListMode.TextView, article.source, service, menuOptions);
        articleMenu.setPresenter(this);
        articleMenu.setAnchorView(anchor);
        articleMenu.show(article, source, x, y, uniqueId);
    }

    public void open(Article article, boolean issueInfoEnabled, boolean moreEnabled) {
        dismiss();
        this.article = article;
        View target = anchor != null ? anchor : activity.getWindow().getDecorView();
        popup = new PopupMenu(activity, target, Gravity.NO_GRAVITY);
        if (article != null && options.showOpenArticle)
            popup.getMenu().add(0, 1, 0, R.string.open_article);
        if (issueInfoEnabled)
            popup.getMenu().add(0, 2, 0, R.string.issue_info);
        if (moreEnabled)
            popup.getMenu().add(0, 3, 0, R.string.more);
        popup.setOnMenuItemClickListener(menuItem -> {
            if (listener == null)
                return false;
            if (menuItem.getItemId() == 1)
                listener.onArticleClicked(this.article);
            else if (menuItem.getItemId() == 2)
                listener.onIssueInfoClicked();
            else
                listener.onMoreClicked();
            return true;
        });
        popup.setOnDismissListener(menu -> {
            if (listener != null)
                listener.onClosed();
        });
        popup.show();
    }

    /** Shows the entries again after the options changed. */
    public void refresh() {
        if (popup != null)
            open(article, popup.getMenu().findItem(2) != null, popup.getMenu().findItem(3) != null);
    }

    public void dismiss() {
        if (popup != null) {
            PopupMenu shown = popup;
            popup = null;
            shown.dismiss();
        }
        if (articleMenu != null) {
            // Replaced or released: the listener, already set for what comes next, is not told.
            ContextMenuPopup shown = articleMenu;
            articleMenu = null;
            shown.clearPresenter();
            shown.dismiss();
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (articleMenu != null) {
            articleMenu.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void release() {
        dismiss();
        listener = null;
        anchor = null;
    }

    // The article menu's presenter.

    /** The reader shows the article's page already: its menu has no Page view (showOpenArticle is off). */
    @Override
    public void openPageView(Article article) {
    }

    /** Text view: the reader opens the article's text. */
    @Override
    public void openTextView(Article article) {
        if (listener != null)
            listener.onArticleClicked(article);
    }

    /** Listen: the radio plays the article. */
    @Override
    public void listen(Article article) {
        ((transitions.MainActivity) activity).openRadio(new player.SingleArticlePlayer(article));
    }

    /** The settings entry: the reader's more menu. */
    @Override
    public void openSettings() {
        if (listener != null)
            listener.onMoreClicked();
    }

    @Override
    public void onCommentsUpdated(String articleId, String metadata) {
    }

    @Override
    public void onPopupDismiss() {
        if (listener != null)
            listener.onClosed();
    }

    @Override
    public void onArticleClick(Article article) {
    }

    @Override
    public void onArticleDetails(Article article) {
    }

    @Override
    public void onTagSelected(String tagName, int position) {
    }

    @Override
    public void onLinkClicked(ArticleLink link) {
    }

    @Override
    public void onCommentsRequested(Article article) {
    }

    @Override
    public void onArticleMenu(Article article, View view) {
    }

    @Override
    public void onTextSelected(String first, String second) {
    }

    @Override
    public void onOpenArticle() {
    }
}
