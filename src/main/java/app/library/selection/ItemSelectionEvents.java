package app.library.selection;

import java.util.Set;

import app.library.LibraryItem;
import app.library.itemactions.LibraryItemAction;

/** The library's edit-mode selection changed: the items selected now. */
public class ItemSelectionEvents {
    public final Set<LibraryItem> selected;

    public ItemSelectionEvents(Set<LibraryItem> selected) {
        this.selected = selected;
    }

    /** The selection as the item views take it: whether a view's item is in it. */
    public static final class Change {
        public final Set<LibraryItem> selected;

        public Change(Set<LibraryItem> selected) {
            this.selected = selected;
        }

        public boolean contains(LibraryItemAction action) {
            return selected.contains(action.getItem());
        }
    }
}
