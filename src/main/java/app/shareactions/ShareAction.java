package app.shareactions;

import app.article.ContextMenuPopup;
import app.selection.SelectionAction;

/** Kind 5: a share put off until sign-in is done again. */
public final class ShareAction implements Runnable {
    public final ContextMenuPopup popup;
    public final SelectionAction selection;
    public final int kind;

    public ShareAction(ContextMenuPopup popup, SelectionAction selection, int kind) {
        this.popup = popup;
        this.selection = selection;
        this.kind = kind;
    }

    @Override
    public void run() {
        popup.handleShare(selection);
    }
}
