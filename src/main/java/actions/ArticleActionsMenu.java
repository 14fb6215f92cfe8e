package actions;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupMenu;

import com.evsanor.pdi.android.hc.R;
import com.evsanor.pressreader.android.core.Service;

import app.issue.Article;
import app.library.MyLibraryItem;
import menulisteners.ArticleActionsListener;

/** The actions offered for an article or a page: open, issue info, more; shown at the anchor. */
public class ArticleActionsMenu {
    public final Activity activity;
    public final MyLibraryItem item;
    public final Service service;
    public final ArticleActionsOptions options;
    public ArticleActionsListener listener;
    public View anchor;
    public PopupMenu popup;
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
        open(article, true, true);
    }

    public void showAt(Article article, View anchor, int x, int y, int uniqueId) {
        showForArticle(article, anchor);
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
            open(article, true, true);
    }

    public void dismiss() {
        if (popup != null) {
            PopupMenu shown = popup;
            popup = null;
            shown.dismiss();
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void release() {
        dismiss();
        listener = null;
        anchor = null;
    }
}
