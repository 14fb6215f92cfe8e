/*
 * On popup dismissal, notifies the owner's presenter if one is set. Then it calls d() on the
 * owner's disposables, when present.
 */
package app.article;

import android.widget.PopupWindow;

import app.actions.ArticleActionListener;
import io.reactivex.disposables.CompositeDisposable;

public final class PopupDismissListener implements PopupWindow.OnDismissListener{
    public final ContextMenuPopup owner;

    public PopupDismissListener(ContextMenuPopup contextMenuPopup) {
        this.owner = contextMenuPopup;
    }

    @Override
    public final void onDismiss() {
        ArticleActionListener presentr = this.owner.presenter;
        // The bit test amounts to a null check on the presenter.
        if ((1 & (presentr != null ? 1 : 0)) != 0) {
            presentr.onPopupDismiss();
        }
        mn.CompositeDisposable compositeDisposable = this.owner.disposables;
        if (compositeDisposable != null) {
            compositeDisposable.d();
        }
    }
}
