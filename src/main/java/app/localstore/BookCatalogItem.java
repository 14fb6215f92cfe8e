/*
 * Thumbnail model for a book in the local store. It takes its data source and books repository
 * from a PublicationsAdapter. On click it starts account navigation with the book serialized into
 * a Bundle.
 */
package app.localstore;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import transitions.AccountAuthorizer;
import books.BooksRepository;
import app.core.ServiceLocator;
import mn.CompositeDisposable;
import data.DataSource;
import thumbnails.NewspaperThumbnailModel;
import com.evsanor.pressreader.android.core.catalog.books.model.Book;
import kotlin.jvm.internal.Intrinsics;

public final class BookCatalogItem extends NewspaperThumbnailModel {
    public final BooksRepository subscriptionTheme;
    public final Book book;
    public final DataSource catalogTheme;

    public BookCatalogItem(PublicationsAdapter publicationsAdapter, Book book, CompositeDisposable compositeDisposable, int width, int height) {
        // The base model gets the book, an empty string and the given size; the flags and the
        // final constant are passed as they stand.
        super(book, compositeDisposable, "", width, height, false, false, false, null, 480);
        this.book = book;
        // Both references are copied once at construction, so later reassignment of the adapter's
        // fields is not seen by this item.
        this.catalogTheme = publicationsAdapter.dataSource;
        this.subscriptionTheme = publicationsAdapter.thumbnailLoader;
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
        Bundle bundle = new Bundle();
        // The book travels under the key "BookDetailsFragment.Book", so the receiving screen must
        // read that exact key and accept a Serializable Book.
        bundle.putSerializable("BookDetailsFragment.Book", this.book);
        ServiceLocator.getInstance().getAccounts().navigate(AccountAuthorizer.Factory.create(context), bundle);
    }
}
