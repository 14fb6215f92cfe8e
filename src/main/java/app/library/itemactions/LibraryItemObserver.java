package app.library.itemactions;

import app.library.MyLibraryItem;

public class LibraryItemObserver {
    public MyLibraryItem libraryItem;
}
