package bookshelf;

import app.catalog2.PublicationFilterSearchModel;
import app.feed2.SearchViewModel;
import books.BooksRepository;
import config.AppConfiguration;

/**
 * Kind 0 builds a BookshelfViewModel; any other kind builds the feed SearchViewModel. Each get()
 * call builds a new one.
 */
public final class BookshelfProviderFactory implements javax.inject.Provider {
    public final javax.inject.Provider first;
    public final javax.inject.Provider second;
    public final int kind;

    public BookshelfProviderFactory(javax.inject.Provider first, javax.inject.Provider second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                return new BookshelfViewModel((BookshelfPresenter) first.get(), (BooksRepository) second.get());
            default:
                return new SearchViewModel((PublicationFilterSearchModel) first.get(), (AppConfiguration) second.get());
        }
    }
}
