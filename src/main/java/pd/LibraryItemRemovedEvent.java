package pd;

import app.library.MyLibraryItem;

public class LibraryItemRemovedEvent {
    public final MyLibraryItem item;

    public LibraryItemRemovedEvent(MyLibraryItem item) {
        this.item = item;
    }
}
