package app.popup;

import android.app.Activity;
import android.view.Menu;
import android.view.View;
import android.widget.PopupMenu;

import com.evsanor.pdi.android.hc.R;
import com.evsanor.pressreader.android.core.Service;

import app.actions.ArticleActionListener;
import app.article.ListMode;
import app.issue.Article;
import app.issue.SourceType;
import app.pageset.ArticleSource2;

/**
 * The menu of an article (or of a comment source) shown at its anchor view; the actions its
 * settings allow go to the listener.
 */
public final class ArticlePopup {
    public final Activity activity;
    public final Service service;
    public final SourceType source;
    public final ListMode listMode;
    public final ArticleActionListener listener;
    public final ArticlePopupSettings settings;
    public View anchorView;
    public PopupMenu menu;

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
    public void show(final Article article, ArticleSource2 commentSource, int x, int y, int page) {
        menu = new PopupMenu(activity, anchorView);
        Menu items = menu.getMenu();
        if (article != null) {
            items.add(0, 0, 0, R.string.open_article);
            if (settings.textViewEnabled) {
                items.add(0, 1, 1, R.string.text_view);
            }
            items.add(0, 2, 2, R.string.comments);
        }
        if (settings.translateEnabled) {
            items.add(0, 3, 3, R.string.translate);
        }
        if (settings.shareEnabled) {
            items.add(0, 4, 4, R.string.share);
        }
        menu.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {
                case 0:
                    listener.onOpenArticle();
                    return true;
                case 1:
                    listener.onArticleDetails(article);
                    return true;
                case 2:
                    listener.onCommentsRequested(article);
                    return true;
                default:
                    listener.onArticleMenu(article, anchorView);
                    return true;
            }
        });
        menu.setOnDismissListener(popupMenu -> listener.onPopupDismiss());
        menu.show();
    }

    public void dismiss() {
        if (menu != null) {
            menu.dismiss();
        }
    }
}
