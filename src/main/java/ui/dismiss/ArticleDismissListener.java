/*
 * Routes a dialog dismissal by type: 0 disposes the target ActivityPresenter, and any other value
 * calls onDialogDismissed on the target ArticleText. The target must match the type, or the cast
 * throws ClassCastException.
 */
package ui.dismiss;

import android.content.DialogInterface;

import com.evsanor.pressreader.android.view.ArticleText;

public final class ArticleDismissListener implements DialogInterface.OnDismissListener {
    public final int type;
    public final Object target;

    public ArticleDismissListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (this.type) {
            case 0:
                ((ActivityPresenter) this.target).dispose();
                return;
            default:
                ArticleText articleText = (ArticleText) this.target;
                int mode = ArticleText.mode;
                articleText.onDialogDismissed();
                return;
        }
    }
}
