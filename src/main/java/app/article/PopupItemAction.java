/*
 * Runs a context-menu entry for an article, with the branch chosen by the action code; the
 * position passed to onSelected is not read. Code 0 dismisses the popup before asking its
 * presenter to open the page view. Any other code shows a processing dialog and tracks that
 * collections were opened. It then fetches the article's collections, handing the result on the
 * main thread to a DispatchRunnable along with the dialog. That subscription is added to the
 * popup's disposables.
 */
package app.article;

import android.app.ProgressDialog;
import android.content.Context;

import com.evsanor.pdi.android.hc.R;

import app.account2.DispatchRunnable;
import app.core.ServiceLocator;
import app.issue.Article;
import app.catalog3.CollectionsApi;
import app.menu.MenuItem;

public final class PopupItemAction implements MenuItem.Listener {
    public final int action;
    public final ContextMenuPopup popup;
    public final Article item;

    public PopupItemAction(ContextMenuPopup contextMenuPopup, Article article, int i) {
        this.action = i;
        this.popup = contextMenuPopup;
        this.item = article;
    }

    @Override
    public final void onSelected(int i) {
        switch (this.action) {
            case 0:
                ContextMenuPopup contextMenuPopup = this.popup;
                Article article = this.item;
                contextMenuPopup.dismiss();
                contextMenuPopup.presenter.openPageView(article);
                return;
            default:
                ContextMenuPopup contextMenuPopup2 = this.popup;
                Article article2 = this.item;
                Context context = contextMenuPopup2.context;
                ProgressDialog show = ProgressDialog.show(context, null, context.getString(R.string.dlg_processing), true);
                show.show();
                ServiceLocator.getInstance().notificationManager.trackCollectionsOpened(article2);
                mn.a_2 composite = contextMenuPopup2.disposables;
                jn.b_2 observeOn = CollectionsApi.getArticleCollections(contextMenuPopup2.service, article2.getId()).p(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
                rn.f_2 consumerObserver = new rn.f_2(new DispatchRunnable(contextMenuPopup2, show, 2));
                observeOn.a(consumerObserver);
                composite.b(consumerObserver);
                return;
        }
    }
}
