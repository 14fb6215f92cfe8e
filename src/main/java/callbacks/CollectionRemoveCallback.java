package callbacks;

import com.evsanor.pressreader.android.reading.nativeflow.model.Collection;

import app.dialogs.CollectionEditDialog;
import bus.EventBus;
import events.ResetEvent;

/**
 * Kind 6: a collection was removed; the device no longer keeps it, progress closes, the caller's callback runs, the form goes
 * back to the list and the collections are read again.
 */
public final class CollectionRemoveCallback implements nn.e {
    public final CollectionEditDialog dialog;
    public final Collection collection;
    public final Runnable onRemoved;
    public final int kind;

    public CollectionRemoveCallback(CollectionEditDialog dialog, Collection collection, Runnable onRemoved, int kind) {
        this.dialog = dialog;
        this.collection = collection;
        this.onRemoved = onRemoved;
        this.kind = kind;
    }

    @Override
    public void accept(Object result) {
        dialog.collectionController.store.applyChange(collection, app.sync.ChangeType.REMOVED);
        dialog.dismissProgress();
        if (onRemoved != null) {
            onRemoved.run();
        }
        dialog.showBookmarkView();
        dialog.refreshCollections();
        EventBus.instance.post(new ResetEvent());
    }
}
