package yf;

/**
 * Opens books for the search screen's books tab; the screens hold it while they show books.
 */
public class OpenBookHelper {
}
