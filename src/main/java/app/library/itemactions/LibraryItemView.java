package app.library.itemactions;

import app.library.MyLibraryItem;

public class LibraryItemView {
    public MyLibraryItem libraryItem;
}
