/*
 * Handles success results for CollectionEditDialog. Kind 0 installs a freshly loaded adapter, and
 * any other kind reacts to a ResetEvent by recomputing the save button.
 */
package app.dialogs;

public final class DialogUpdateConsumer implements nn.e {
    public final int kind;
    public final CollectionEditDialog dialog;

    public DialogUpdateConsumer(CollectionEditDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void accept(Object args) {
        switch (this.kind) {
            case 0:
                // The adapter is assigned before showContent, which reads its selection through
                // updateSaveButton.
                dialog.adapter = (app.collections.CollectionsAdapter) args;
                dialog.bookmarks.setAdapter(dialog.adapter);
                dialog.showContent();
                break;
            default:
                events.ResetEvent resetEvent = (events.ResetEvent) args;
                dialog.updateSaveButton();
        }
    }
}
