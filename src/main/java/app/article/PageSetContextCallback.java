/*
 * A CreatePageSetContextView callback that keeps the popup which created it and declares no
 * methods of its own.
 */
package app.article;

import com.evsanor.pressreader.android.view.CreatePageSetContextView;

public final class PageSetContextCallback implements CreatePageSetContextView.Callback {
    public final ContextMenuPopup popup;

    public PageSetContextCallback(ContextMenuPopup contextMenuPopup) {
        this.popup = contextMenuPopup;
    }
}
