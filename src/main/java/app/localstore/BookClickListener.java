/*
 * Forwards a clicked book to the owning BooksViewModel's hubListener and does nothing when no
 * listener is set. The book must be non-null or the check throws.
 */
package app.localstore;

import ve.BooksViewModel;
import com.evsanor.pressreader.android.core.catalog.books.model.Book;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BookClickListener extends Lambda<Unit> implements Function1<Book, Unit> {
    public final BooksViewModel owner;

    public BookClickListener(BooksViewModel owner) {
        super(1);
        this.owner = owner;
    }

    // Function1
    @Override
    public Unit invoke(Book book) {
        Intrinsics.checkNotNullParameter(book, "it");
        // hubListener is read at click time, so a listener attached later still receives clicks.
        var listener = owner.hubListener;
        if (listener != null) {
            listener.onBookClick(book);
        }
        return Unit.INSTANCE;
    }
}
