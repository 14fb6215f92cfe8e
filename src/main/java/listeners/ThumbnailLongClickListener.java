package listeners;

import android.view.View;

import app.library.itemactions.LibraryItemAction;

/** A long press on a My Library item selects it, or drops it from the selection. */
public final class ThumbnailLongClickListener implements View.OnLongClickListener {
    public final LibraryItemAction action;

    public ThumbnailLongClickListener(LibraryItemAction action) {
        this.action = action;
    }

    @Override
    public boolean onLongClick(View view) {
        action.toggleSelection();
        return true;
    }
}
