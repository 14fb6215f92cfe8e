package app.library;

import com.evsanor.pressreader.android.core.catalog.books.model.Book;

import java.util.List;

import app.core.ServiceLocator;

/**
 * Finds the library item of a book: the first item of the book's cid, read on subscription. A book
 * the library does not hold fails.
 */
public final class MyLibraryBookResolver {
    public jn.u_2<LibraryItem> resolveBook(Book book, boolean refresh) {
        return jn.u_2.r(() -> {
            List<LibraryItem> items = ServiceLocator.getInstance().getIssueService().getItemsByCid(book.cid);
            if (items.isEmpty()) {
                throw new IllegalStateException("The library holds no item of book " + book.cid);
            }
            return items.get(0);
        });
    }
}
