package app.books;

import app.library.MyLibraryItem;

/** A book in the user's library. */
public class MyLibraryBookItem extends MyLibraryItem {
    public boolean renewFailed;
}
