package app.reader;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.evsanor.pressreader.android.core.catalog.books.model.Book;

/** Opens a book (or its sample) in the reader; the callback hears how it went. */
public interface BookOpener {
    void openBook(Book book, boolean isSample, Activity activity, Fragment fragment, Object callback,
                  mn.CompositeDisposable subscription);
}
