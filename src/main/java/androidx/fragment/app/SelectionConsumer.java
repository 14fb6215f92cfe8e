package androidx.fragment.app;

import io.reactivex.functions.Consumer;

import app.library.itemactions.LibraryItemAction;
import app.library.selection.ItemSelectionEvents;

/**
 * The app's consumer of selection changes (under this package in the app). Kind 18: the item
 * action (target) records whether its item is selected and passes the change to its views.
 */
public final class SelectionConsumer implements Consumer<Object> {
    public final Object target;
    public final int kind;

    public SelectionConsumer(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        LibraryItemAction action = (LibraryItemAction) target;
        ItemSelectionEvents.Change change = (ItemSelectionEvents.Change) value;
        action.setSelected(change.contains(action));
        action.getSelectedItemsSubject().onNext(change);
    }
}
