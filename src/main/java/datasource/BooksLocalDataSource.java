package datasource;

/**
 * The user's books kept on the device.
 */
public final class BooksLocalDataSource {
}
