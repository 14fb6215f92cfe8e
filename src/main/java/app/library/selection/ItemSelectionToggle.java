package app.library.selection;

import app.library.MyLibraryItem;

/** Asks the library to put an item in the edit-mode selection (selected) or take it out. */
public class ItemSelectionToggle {
    public final MyLibraryItem item;
    public final boolean selected;

    public ItemSelectionToggle(MyLibraryItem item, boolean selected) {
        this.item = item;
        this.selected = selected;
    }
}
