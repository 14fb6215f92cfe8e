package libraryitems;

import app.library.MyLibraryItem;

/** A library item as the item state observer watches it. */
public class MyLibraryGroupItem {
    public final MyLibraryItem item;

    public MyLibraryGroupItem(MyLibraryItem item) {
        this.item = item;
    }
}
