package app.books;

import app.library.MyLibraryItem;

/** A book in the user's library. */
public class MyLibraryBookItem extends MyLibraryItem {
    public boolean renewFailed;
    public com.evsanor.pressreader.android.core.catalog.books.model.Book book;

    /** The book's cover preview address. */
    public String getPreviewUrl() {
        return book != null ? book.getPreviewUrl() : null;
    }
}
