/*
 * Thumbnail model for a book shown inside a ParentList. It borrows the list's data source and
 * books repository, and reports clicks to the list's listener with the book.
 */
package app.localstore;

import android.content.Context;
import android.view.View;

import books.BooksRepository;
import mn.CompositeDisposable;
import data.DataSource;
import thumbnails.NewspaperThumbnailModel;
import com.evsanor.pressreader.android.core.catalog.books.model.Book;
import kotlin.jvm.internal.Intrinsics;

public final class BookItem extends NewspaperThumbnailModel {
    public final BooksRepository subscriptionTheme;
    public final Book book;
    public final DataSource catalogTheme;
    public final ParentList parentList;

    public BookItem(ParentList parendList, Book book, CompositeDisposable compositeDisposable, int width, int height) {
        super(book, compositeDisposable, "", width, height, false, false, false, null, 480);
        this.parentList = parendList;
        this.book = book;
        // The references are copied at construction, so the ParentList must already hold them when
        // this item is created.
        this.catalogTheme = parendList.catalogTheme;
        this.subscriptionTheme = parendList.subscriptionTheme;
    }

    @Override
    public final DataSource getCatalogTheme() {
        return this.catalogTheme;
    }

    @Override
    public final BooksRepository getBooksRepository() {
        return this.subscriptionTheme;
    }

    @Override
    public final void onClick(Context context, View view, boolean fromUser) {
        Intrinsics.checkNotNullParameter(view, "view");
        // parentList.listener is used without a null check; it must be set before any item is
        // clicked, or the click throws.
        this.parentList.listener.onBookClick(this.book);
    }
}
