package app.bookstore;

import app.db.BooksDbAdapter;

/**
 * Books from the remote book and licence services, kept in the local adapter.
 */
public final class BooksRepository {
    public final Object bookService;
    public final Object licenseService;
    public final BooksDbAdapter booksDbAdapter;

    public BooksRepository(Object bookService, Object licenseService, BooksDbAdapter booksDbAdapter) {
        this.bookService = bookService;
        this.licenseService = licenseService;
        this.booksDbAdapter = booksDbAdapter;
    }
}
