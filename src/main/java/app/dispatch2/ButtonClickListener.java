package app.dispatch2;

import android.view.View;

import app.dialogs.CollectionEditDialog;

/**
 * Kind 14: the collection dialog's back button leaves the collection form for the list.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public ButtonClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Kind 13: the "show more" footer of inline comments shows the whole thread.
        if (kind == 13) {
            ((com.evsanor.pressreader.android.reading.nativeflow.comments.RawCommentsThreadView) owner).showAllComments();
            return;
        }
        // Kind 10: the publication details' done button closes the page.
        if (kind == 10) {
            ((app.search.FilterFragment) owner).finish();
            return;
        }
        ((CollectionEditDialog) owner).showBookmarkView();
    }
}
