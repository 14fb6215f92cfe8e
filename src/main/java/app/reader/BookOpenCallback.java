package app.reader;

import android.app.Activity;

import app.books.MyLibraryBookItem;

/** What BookOpener reports back to: the library book being opened and the activity it opens from. */
public class BookOpenCallback {
    public final MyLibraryBookItem item;
    public final Activity activity;

    public BookOpenCallback(MyLibraryBookItem item, Activity activity) {
        this.item = item;
        this.activity = activity;
    }
}
