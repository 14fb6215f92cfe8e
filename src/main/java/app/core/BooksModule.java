package app.core;

/**
 * Module of the books repository: the remote book and licence services it is built with.
 */
public final class BooksModule {
    public Object bookService;
    public Object licenseService;
}
