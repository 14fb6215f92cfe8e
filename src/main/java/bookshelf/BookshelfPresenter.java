package bookshelf;

import app.model.ServiceLookup;
import books.BooksRepository;

/**
 * The books repository and the user's services, shared by the bookshelf and downloads view models.
 */
public final class BookshelfPresenter {
    public final BooksRepository booksRepository;
    public final ServiceLookup serviceLookup;

    public BookshelfPresenter(BooksRepository booksRepository, ServiceLookup serviceLookup) {
        this.booksRepository = booksRepository;
        this.serviceLookup = serviceLookup;
    }
}
