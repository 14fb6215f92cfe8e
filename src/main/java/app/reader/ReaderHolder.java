package app.reader;

/**
 * Holds the reader that is open now; none at start.
 */
public class ReaderHolder {
    public Object reader;
}
