package pd;

import app.library.MyLibraryItem;

public class LibraryItemChangedEvent {
    public final MyLibraryItem item;

    public LibraryItemChangedEvent(MyLibraryItem item) {
        this.item = item;
    }
}
