package app.collections;

/**
 * Reads the items of a collection reply; loaded is set once a reply was read.
 */
public class ItemsParser {
    public boolean loaded;
}
