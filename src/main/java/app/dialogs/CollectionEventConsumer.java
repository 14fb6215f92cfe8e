/*
 * A single callback class whose kind picks the behaviour for a CollectionEditDialog. Kind 0 shows
 * an error, and kind 1 reacts to a CollectionEvent according to its action. Any other kind
 * dismisses the progress dialog before showing the error.
 */
package app.dialogs;

import com.evsanor.pressreader.android.reading.nativeflow.model.Collection;

public final class CollectionEventConsumer implements nn.e {
    public final int kind;
    public final CollectionEditDialog dialog;

    public CollectionEventConsumer(CollectionEditDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void accept(Object args) {
        switch (this.kind) {
            case 0:
                dialog.showError((Throwable) args);
                break;
            case 1:
                CollectionEditDialog dlg = dialog;
                events.CollectionEvent collectionEvent = (events.CollectionEvent) args;
                switch (collectionEvent.action) {
                    case 0:
                        // Action 0 requests removal with doRemove false, so only the confirmation
                        // dialog appears.
                        dlg.removeCollection(collectionEvent.collection, null, false);
                        break;
                    case 1:
                        dlg.resetForm();
                        break;
                    case 2:
                    case 4:
                    default:
                        break;
                    case 3:
                        Collection collectionExisting = collectionEvent.collection;
                        // resetForm runs first because it clears dlg.collection through showPanel;
                        // assigning the collection last keeps it set.
                        dlg.resetForm();
                        // 8 and 0 are the View.GONE and View.VISIBLE values, so the delete button
                        // shows only for collections of type 2.
                        dlg.deleteLabelButton.setVisibility(collectionExisting.type != 2 ? 8 : 0);
                        dlg.labelName.getEditText().setText(collectionExisting.name);
                        dlg.labelName.setError(null);
                        dlg.makePublic.setChecked(collectionExisting.isPublic);
                        dlg.collection = collectionExisting;
                        break;
                    case 5:
                        dlg.updateSaveButton();
                        break;
                }
                break;
            default:
                Throwable error = (Throwable) args;
                dialog.dismissProgress();
                dialog.showError(error);
        }
    }
}
