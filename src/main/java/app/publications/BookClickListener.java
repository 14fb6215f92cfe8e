/*
 * Bridges BooksAdapter clicks to a Kotlin function: each clicked book is passed to onClick, and
 * visibility reports are ignored.
 */
package app.publications;

import app.publications.adapters.BooksAdapter;

import com.evsanor.pressreader.android.core.catalog.books.model.Book;

public final class BookClickListener implements BooksAdapter.Listener {
    public final kotlin.jvm.functions.Function1<Book, kotlin.Unit> onClick;

    public BookClickListener(final kotlin.jvm.functions.Function1<? super Book, kotlin.Unit> onClick) {
        // The cast holds because a function accepting any supertype of Book accepts a Book.
        this.onClick = (kotlin.jvm.functions.Function1<Book, kotlin.Unit>) onClick;
    }

    @Override
    public final void onBookClick(final Book book) {
        // Throws on a null book before onClick runs.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(book, "book");
        this.onClick.invoke(book);
    }

    @Override
    public final void onItemsVisible(final int n, final int n2) {
    }
}
