package app.dialogs;

import android.content.DialogInterface;

import app.popup.PopupDialog;

/**
 * Cancel of a progress dialog. Kind 2: the PopupDialog's wait for its web layer was cancelled;
 * the progress dialog is forgotten so the next wait shows a new one. Kind 3: the article menu's
 * wait for the restrictions was cancelled, so the pending request is dropped.
 */
public final class CancelListener implements DialogInterface.OnCancelListener {
    public final Object target;
    public final int kind;

    public CancelListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (kind == 2) {
            ((PopupDialog) target).progressDialog = null;
        } else if (kind == 3) {
            ((app.article.ArticleMenuController) target).disposables.clear();
        }
    }
}
