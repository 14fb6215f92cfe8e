package app.db;

/**
 * Local store of the books repository.
 */
public final class BooksDbAdapter {
}
