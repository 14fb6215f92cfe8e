package mylibrary;

import java.util.List;

import app.library.LibraryItem;

/** The issues of one title in My Library, shown together. */
public class MyLibraryGroup {
    public final String cid;
    public final List<LibraryItem> items;

    public MyLibraryGroup(String cid, List<LibraryItem> items) {
        this.cid = cid;
        this.items = items;
    }
}
