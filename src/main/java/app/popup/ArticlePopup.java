package app.popup;

import android.app.Activity;
import android.view.View;

import com.evsanor.pressreader.android.core.Service;

import app.actions.ArticleActionListener;
import app.article.ContextMenuPopup;
import app.article.ListMode;
import app.articles.ArticleLink;
import app.issue.Article;
import app.issue.SourceType;
import app.pageset.ArticleSource2;
import app.presenter.StringListUtils;

/**
 * The menu of an article (or of a comment source) of a list, shown at its anchor view: the article context menu
 * (ContextMenuPopup) with the entries its settings allow, and this popup as its presenter, which hands the chosen
 * actions to the listener (Page view opens the article, Text view shows its details) and Listen to the radio.
 */
public final class ArticlePopup implements StringListUtils {
    public final Activity activity;
    public final Service service;
    public final SourceType source;
    public final ListMode listMode;
    public final ArticleActionListener listener;
    public final ArticlePopupSettings settings;
    public View anchorView;
    public ContextMenuPopup menu;

    public ArticlePopup(Activity activity, Service service, SourceType source, ListMode listMode,
                        ArticleActionListener listener, ArticlePopupSettings settings) {
        this.activity = activity;
        this.service = service;
        this.source = source;
        this.listMode = listMode;
        this.listener = listener;
        this.settings = settings;
    }

    public ArticlePopupSettings getSettings() {
        return settings;
    }

    public void setAnchorView(View anchorView) {
        this.anchorView = anchorView;
    }

    /** Shows the menu of article (or of the comment source) at the anchor view; x, y and page say where it was asked for. */
    public void show(Article article, ArticleSource2 commentSource, int x, int y, int page) {
        MenuOptions options = new MenuOptions(service);
        options.text = settings.textViewEnabled;
        options.translate = settings.translateEnabled;
        options.save = settings.saveEnabled;
        options.listen = settings.radioEnabled;
        options.share = settings.shareEnabled;
        menu = new ContextMenuPopup(activity, listMode, source, service, options);
        menu.setPresenter(this);
        menu.setAnchorView(anchorView);
        menu.show(article, commentSource, x, y, page);
    }

    public void dismiss() {
        if (menu != null) {
            menu.dismiss();
        }
    }

    @Override
    public void openPageView(Article article) {
        listener.onOpenArticle();
    }

    @Override
    public void openTextView(Article article) {
        listener.onArticleDetails(article);
    }

    /** Listen: the radio plays the article (the list's activity is the main one). */
    @Override
    public void listen(Article article) {
        ((transitions.MainActivity) activity).openRadio(new player.SingleArticlePlayer(article));
    }

    @Override
    public void openSettings() {
    }

    @Override
    public void onCommentsUpdated(String articleId, String metadata) {
    }

    @Override
    public void onArticleClick(Article article) {
        listener.onArticleClick(article);
    }

    @Override
    public void onArticleDetails(Article article) {
        listener.onArticleDetails(article);
    }

    @Override
    public void onTagSelected(String tagName, int position) {
        listener.onTagSelected(tagName, position);
    }

    @Override
    public void onLinkClicked(ArticleLink link) {
        listener.onLinkClicked(link);
    }

    @Override
    public void onCommentsRequested(Article article) {
        listener.onCommentsRequested(article);
    }

    @Override
    public void onArticleMenu(Article article, View view) {
        listener.onArticleMenu(article, view);
    }

    @Override
    public void onTextSelected(String first, String second) {
        listener.onTextSelected(first, second);
    }

    @Override
    public void onOpenArticle() {
        listener.onOpenArticle();
    }

    @Override
    public void onPopupDismiss() {
        listener.onPopupDismiss();
    }
}
