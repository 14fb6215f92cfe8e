package app.search;

import io.reactivex.functions.Function;

import app.library.itemactions.LibraryItemAction;
import app.library.selection.ItemSelectionEvents;

/**
 * Maps bus events for an item's view. Kind 20: a library selection event becomes the selection
 * change the item action (target) takes.
 */
public final class ItemEventHandler implements Function<Object, Object> {
    public final Object target;
    public final int kind;

    public ItemEventHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object apply(Object event) {
        return new ItemSelectionEvents.Change(((ItemSelectionEvents) event).selected);
    }
}
